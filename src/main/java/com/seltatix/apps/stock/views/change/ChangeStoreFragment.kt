/*
 * Serves as a store-picker screen on which choosing a store asks the activity-scoped
 * BasketViewModel to start a pickup take-out. The outcome comes back through the view model's
 * loadingLiveData and errorEvents, which are observed once the view exists. Failures are logged
 * and shown, a hand-off event opens a confirm dialog, and a reward claim or a finished basket
 * transfer sends the user onward. The navigation argument `from` chooses where that onward route
 * goes.
 */
package com.seltatix.apps.stock.views.change

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.applyImmersiveMode
import app.basket2.BasketTransferCompleteEvent
import app.basket2.BasketViewModel
import app.basket2.CheckoutFailure
import app.basket2.CheckoutStep
import app.basket2.ClaimRewardState
import app.basket2.formatSummary
import basket.BasketHandOffEvent
import app.dashboard2.DashboardLifecycleObserver
import dashboard.createDashboardConfig
import delivery.DeliveryModeType
import app.dialog.ToolkitDialog
import events.ErrorResult
import app.handoff.HandOffData
import app.handoff.TakeOutHandOffData
import app.logging.Logger
import app.resources2.ResourceIds
import app.resources2.ResourceIds2
import app.stock.change.ChangeStoreDirections
import app.stock.change.ChangeStoreFragmentArgs
import app.store.SelectStoreFragment
import app.ui.messages.MessageHelper
import app.ui.util.ErrorMessages
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.apps.stock.views.dashboard.OrderHomeDirections
import com.seltatix.apps.stock.views.store.StoreWrapper

class ChangeStoreFragment : SelectStoreFragment() {
    /**
     * Supplies `from`, which navigateFrom and navigateToStore use to pick the return route.
     */
    private val args: ChangeStoreFragmentArgs by navArgs()
    /**
     * Shared across the activity, so basket state and the disclaimer survive after this fragment
     * leaves.
     */
    private val viewModel: BasketViewModel by activityViewModels()

    /**
     * MENU, BASKET and CHECKOUT navigate forward through directions, while WASH, HOME and REWARDS
     * pop back to that destination and keep it (inclusive = false). For example, from = HOME with
     * a disclaimer pops to navHome and then asks the view model to show the disclaimer.
     */
    private fun navigateFrom(from: ChangeStoreFrom, transferDisclaimer: String?=null) {
        when(from) {
            ChangeStoreFrom.MENU ->
                findNavController().moveFocusIfPossible(ChangeStoreDirections.actionNavChangeStoreToNavMenu())
            ChangeStoreFrom.BASKET ->
                findNavController().moveFocusIfPossible(ChangeStoreDirections.actionNavChangeStoreToNavBasket())
            ChangeStoreFrom.CHECKOUT ->
                findNavController().moveFocusIfPossible(ChangeStoreDirections.actionNavChangeStoreToNavCheckout())
            ChangeStoreFrom.WASH -> findNavController().popBackStack(ResourceIds.navWash,false)
            ChangeStoreFrom.HOME -> findNavController().popBackStack(ResourceIds.navHome,false)
            ChangeStoreFrom.REWARDS-> findNavController().popBackStack(ResourceIds.navRewards,false)
        }
        // A null disclaimer, as on the reward-claim path, shows nothing, and it is shown only
        // after the navigation step.
        transferDisclaimer?.let {
            viewModel.showDisclaimer(it)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The observer is bound to this fragment's lifecycle and gives the dashboard a title and a
        // back label, with no bottom bar.
        lifecycle.addObserver(DashboardLifecycleObserver(this, createDashboardConfig {
            withTitle(getString(ResourceIds2.changeStoreTitle))
            withBackIcon(getString(ResourceIds2.changeStoreBackLabel))
            setHasBottomBar(false)
        }))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers use viewLifecycleOwner, so they end with the view and are not duplicated
        // when the view is recreated.
        viewModel.loadingLiveData.observe(viewLifecycleOwner) { showLoading(it) }
        viewModel.errorEvents.observe(viewLifecycleOwner) { handleState(it) }
    }

    private fun showLoading(isLoading: Boolean) {
        requireActivity().applyImmersiveMode(isLoading)
    }

    private fun handleState(basketState: ErrorResult<CheckoutStep>) {
        // Results without data are ignored.
        val basketStep = basketState.data ?: return
        // ClaimRewardState returns without a disclaimer, and any step not listed here is ignored.
        when (basketStep) {
            is CheckoutFailure -> {
                Logger.instance.logError(basketStep.throwable, "BasketError happens")
                MessageHelper.showMessage(
                    requireActivity(),
                    ErrorMessages.getErrorMessage(requireContext(), basketStep.throwable)
                )
            }
            is ClaimRewardState -> navigateFrom(args.from)
            is BasketTransferCompleteEvent -> {
                val bte = basketStep
                // The transfer summary, formatted with the event's changed time, becomes the
                // disclaimer shown after navigating.
                navigateFrom(args.from,
                    bte.formatSummary(
                        resources,
                        bte.timeChanged
                    )
                )
            }
            is BasketHandOffEvent -> {
                val data = basketStep.handOffData
                showHandOffDialog(data)
            }
            else -> {
            }
        }
    }

    private fun showHandOffDialog(data: HandOffData) {
        // Only the primary button starts the delivery hand-off with the event's data, and the
        // header is left empty.
        ToolkitDialog.show(childFragmentManager, ToolkitDialog.Arguments(
            titleText = getString(ResourceIds2.handOffDialogTitle),
            headerText = "",
            messageText = getString(ResourceIds2.handOffDialogMessage),
            primaryCtaText = getString(ResourceIds2.handOffDialogConfirm),
            showCloseButton = true
        ), ToolkitDialog.Actions(
            onPrimaryCtaClick = {
                viewModel.startDeliveryHandOff(data)
            }
        ))
    }

    override fun onStoreSelected(store: Store) {
        // Selection always requests PICKUP mode, and the outcome arrives later through errorEvents
        // and handleState.
        val handOffData = TakeOutHandOffData(store, DeliveryModeType.PICKUP)
        viewModel.startTakeOut(handOffData)
    }

    /**
     * Passes the wrapped store and the original `from` on, so the search screen keeps the same
     * return route.
     */
    fun navigateToStore(store: Store) {
        findNavController().moveFocusIfPossible(OrderHomeDirections.toStoreSearchNavigation()
            .setStoreWrapper(StoreWrapper.wrap(store)).setFrom(args.from))
    }
}
