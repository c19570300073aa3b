/*
 * Store-picker screen that, once a store is chosen, either moves the existing basket to pickup at
 * that store or starts a new pickup order. Two activity-scoped view models drive it. Order
 * navigation events and loading flags from StartOrderViewModel are observed from onCreate, while
 * basket loading flags and checkout-step events from BasketViewModel are observed per view from
 * onViewCreated. Each event is unwrapped from its ErrorResult and becomes a back-stack pop, a
 * navigation action, an error message or a hand-off confirmation dialog. Confirming that dialog
 * asks the basket view model to start the delivery hand-off.
 */
package com.seltatix.apps.stock.views.dashboard

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.applyImmersiveMode
import basket.BasketHandOffEvent
import app.basket2.formatSummary
import app.basket2.BasketTransferCompleteEvent
import app.basket2.BasketViewModel
import app.basket2.CheckoutFailure
import app.basket2.CheckoutStep
import app.basket2.ClaimRewardState
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import app.dashboard2.DashboardLifecycleObserver
import dashboard.createDashboardConfig
import delivery.DeliveryModeType
import app.dialog.ToolkitDialog
import app.ui.util.ErrorMessages
import events.ErrorResult
import app.handoff.HandOffData
import app.handoff.TakeOutHandOffData
import logging.Logger
import app.ui.messages.MessageHelper
import app.dashboard.DashboardStateF
import app.dashboard.NavEvent
import app.dashboard.NavEventHandler
import app.dashboard.StartOrderViewModel
import app.dashboard.TakeOutOrderInfo
import resources.NavGraphDirections
import resources.R
import app.store.SelectStoreFragment

class DashboardStoreFragment : SelectStoreFragment() {

    /**
     * Both view models are scoped to the activity, so this screen shares their state with other
     * fragments hosted by the same activity.
     */
    private val orderViewModel: StartOrderViewModel by activityViewModels()
    private val dashboardViewModel: BasketViewModel by activityViewModels()

    override fun onStoreSelected(store: Store) {
        // An existing basket is moved to pickup at the chosen store; without one, a new order
        // starts with the same pickup hand-off data and no reward id passed.
        if (dashboardViewModel.hasBasket()) {
            val handOffData = TakeOutHandOffData(store, DeliveryModeType.PICKUP)
            dashboardViewModel.startTakeOut(handOffData)
        } else {
            val orderInfo = TakeOutOrderInfo(
                takeOutHandOffData = TakeOutHandOffData(store, DeliveryModeType.PICKUP),
            )
            orderViewModel.startOrder(orderInfo)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer gets a dashboard toolbar config with the screen title, the back icon text
        // and the bottom bar hidden.
        lifecycle.addObserver(DashboardLifecycleObserver(this, createDashboardConfig {
            withTitle(getString(R.string.dashboard_store_title))
            withBackIcon(getString(R.string.dashboard_store_back))

            setHasBottomBar(false)
        }))
        // These observers use the fragment itself as owner, so they stay registered while the view
        // is destroyed and recreated, unlike the basket observers in onViewCreated.
        orderViewModel.eventState.observe(this) { handleNavigation(it) }
        orderViewModel.loadingState.observe(this) { showFlagStatus(it) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        dashboardViewModel.loadingLiveData.observe(viewLifecycleOwner) {
            showFlagStatusFromView(it)
        }

        // Basket observers are tied to viewLifecycleOwner, so they are removed with each view and
        // added again for the next one.
        dashboardViewModel.errorEvents.observe(viewLifecycleOwner) {
            handleBasketEvent(it)
        }
    }

    private fun handleNavigation(result: ErrorResult<NavEvent?>) {
        // A null event value does nothing.
        result.value?.let {
            if (it is DashboardStateF) {
                // Return to the start destination of the graph before handling the event.
                findNavController().popBackStack(findNavController().graph.startDestinationId, false)
            }
            NavEventHandler.handleEvent(requireActivity(), findNavController(), it)
        }
    }

    private fun showFlagStatus(value: Boolean?) {
        // The flag must be non-null: `!!` throws a NullPointerException if loadingState emits
        // null.
        requireActivity().applyImmersiveMode(value!!)
    }

    private fun showFlagStatusFromView(value: Boolean?) {
        requireActivity().applyImmersiveMode(value!!)
    }

    private fun handleBasketEvent(result: ErrorResult<CheckoutStep?>) {
        // Only these four step types get a response; any other step, or a null value, is ignored.
        result.value?.let {
            if (it is CheckoutFailure) {
                Logger.instance.error(it.throwable, "BasketError happens")
                MessageHelper.showMessage(requireActivity(), ErrorMessages.getErrorMessage(requireContext(),
                    it.throwable
                ))
            } else if (it is ClaimRewardState) {
                findNavController().moveFocusIfPossible(NavGraphDirections.toBasketAction())
            } else if (it is BasketTransferCompleteEvent) {
                // The summary is built from the event before the stack is popped, and it is shown
                // as a disclaimer only after navigation to the menu has been requested.
                val msg: String =
                    it.formatSummary(resources, it.timeChanged)
                // Popping to the start destination first, while keeping it, means the menu opens
                // directly above the start screen and not on top of this store picker.
                findNavController().popBackStack(findNavController().graph.startDestinationId, false)
                findNavController().moveFocusIfPossible(NavGraphDirections.toMenuAction())
                dashboardViewModel.showDisclaimer(msg)
            } else if (it is BasketHandOffEvent) {
                showHandOffDialog(it.handOffData)
            }
        }
    }

    private fun showHandOffDialog(handOffData: HandOffData) {
        // The dialog cannot be cancelled, and only the primary button has an action attached; the
        // secondary button has none here.
        ToolkitDialog.show(childFragmentManager, ToolkitDialog.Arguments(
            titleText = getString(R.string.handoff_dialog_title), messageText = "",
            primaryCtaText = getString(R.string.handoff_dialog_positive), secondaryCtaText = getString(R.string.handoff_dialog_negative),
            isCancelable = false
        ), ToolkitDialog.Actions(onPrimaryCtaClick = { onHandOffConfirmed(handOffData, it) }))
    }

    private fun onHandOffConfirmed(handOffData: HandOffData, dialog: ToolkitDialog) {
        dashboardViewModel.startDeliveryHandOff(handOffData)
    }
}
