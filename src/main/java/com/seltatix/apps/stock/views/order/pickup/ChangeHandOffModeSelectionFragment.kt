/*
 * Lets the user switch the hand-off mode of an existing basket and then reacts to the result.
 * Picking a mode on the shared selection screen opens a dialog that cannot be cancelled. Only the
 * dialog's secondary button goes on: it builds TakeOutHandOffData from the nav-args store and
 * passes it to the activity-scoped BasketViewModel. That view model's loading flag drives
 * immersive mode, and its error events are unwrapped as CheckoutStep values that show an error,
 * navigate on, or navigate and show a disclaimer. The companion holds the static callbacks, and
 * each one takes the fragment explicitly.
 */
package com.seltatix.apps.stock.views.order.pickup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.applyImmersiveMode
import app.basket2.formatSummary
import app.basket2.BasketTransferCompleteEvent
import app.basket2.BasketViewModel
import app.basket2.CheckoutFailure
import app.basket2.CheckoutStep
import app.basket2.ClaimRewardState
import app.dashboard2.DashboardConfigBuilder
import app.dashboard2.DashboardLifecycleObserver
import app.dashboard2.dashboardConfig as createDashboardConfig
import app.dialog.ToolkitDialog as InfoDialog
import app.handoff.TakeOutHandOffData
import app.handoff2.ChangeHandOffModeSelectionFragmentArgs
import app.handoff2.HandoffSelectionFragment
import app.handoff2.NavActionFactory
import logging.Logger
import app.resources2.ResourceIds2
import events.ErrorResult
import app.ui.messages.MessageHelper
import app.ui.util.ErrorMessages
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.drabelio.core.api.DeliveryMode
import delivery.DeliveryModeType

class ChangeHandOffModeSelectionFragment : HandoffSelectionFragment() {
    companion object {
        /**
         * Runs inside the builder lambda given in onCreate. It sets the title, then applies the
         * bottom-bar default and switches the bar off afterwards, so the explicit false is the
         * last setting applied.
         */
        private fun configureDashboard(
            fragment: ChangeHandOffModeSelectionFragment,
            builder: DashboardConfigBuilder,
        ) {

            builder.withTitle(fragment.getString(ResourceIds2.changeHandOffModeTitle))
            builder.setDefaultHasBottomBar()
            builder.setHasBottomBar(false)
        }


        /**
         * Bound to the dialog's primary button and has an empty body, so pressing that button
         * leaves the hand-off mode as it was.
         */
        private fun onDialogDismissed(dialog: InfoDialog) {

        }

        /**
         * Bound to the secondary button. The dialog argument is not used, and the mode applied is
         * the one captured when the dialog was opened.
         */
        private fun onModeConfirmed(
            fragment: ChangeHandOffModeSelectionFragment,
            deliveryMode: DeliveryMode,
            dialog: InfoDialog
        ) {
            fragment.applyDeliveryMode(deliveryMode)
        }

        private fun showProgress(
            fragment: ChangeHandOffModeSelectionFragment,
            loading: Boolean,
        ) {
            // requireActivity throws if the fragment is not attached, so this only works while
            // LiveData delivers to an active view.
            val activity = fragment.requireActivity()
            activity.applyImmersiveMode(loading)
        }

        private fun handleBasketResult(
            fragment: ChangeHandOffModeSelectionFragment,
            result: ErrorResult<*>
        ) {
            // A null payload is skipped, and a non-null one is treated as a CheckoutStep and
            // routed to handleBasketEvent.
            val event = result.data as CheckoutStep?
            event?.let { fragment.handleBasketEvent(it) }
        }


    }


    // region ========= Properties =========

    private var modeConfig: TakeOutHandOffData? = null

    /**
     * Reads the fragment arguments lazily, and store resolves through them on every access, so
     * both need the arguments to be present.
     */
    private val navArgs: ChangeHandOffModeSelectionFragmentArgs by navArgs()

    override val store: Store
        get() = navArgs.storeWrapper.store

    /**
     * Scoped to the activity, so the basket and its events are shared with other fragments of that
     * activity and are not reset with this screen.
     */
    private val basketViewModel: BasketViewModel by activityViewModels()

    // endregion=============

    // region ========= Lifecycle =========

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The lambda runs with the builder as its receiver, which is why the fragment has to be
        // passed in through the qualified this.
        this.lifecycle.addObserver(
            DashboardLifecycleObserver(
                this,
                createDashboardConfig { configureDashboard(this@ChangeHandOffModeSelectionFragment, this) }
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers are bound to viewLifecycleOwner, so they detach when the view is
        // destroyed and are added again on the next onViewCreated without stacking duplicate
        // callbacks.
        basketViewModel.loadingLiveData.observe(
            viewLifecycleOwner) { loading -> showProgress(this, loading) }
        basketViewModel.errorEvents.observe(
            viewLifecycleOwner
        ) { event -> handleBasketResult(this, event) }
    }

    // endregion=============

    // region ========= HandoffSelectionFragment =========

    override fun onDeliveryModeSelected(deliveryMode: DeliveryMode) {

        // Selecting a mode changes nothing by itself. The dialog is not cancelable, so the user
        // must press one of its two buttons, and the lambdas capture deliveryMode so that
        // confirming applies the mode chosen here.
        InfoDialog.show(
            childFragmentManager,
            InfoDialog.Arguments(
                titleText = getString(ResourceIds2.changeHandOffModeDialogTitle),
                primaryCtaText = getString(ResourceIds2.changeHandOffModeDialogPrimaryCta),
                messageText = getString(ResourceIds2.changeHandOffModeDialogContent),
                secondaryCtaText = getString(ResourceIds2.changeHandOffModeDialogDismissCta),
                headerText = getString(ResourceIds2.changeHandOffModeDialogHeader),
                isCancelable = false
            ),
            InfoDialog.Actions(
                onPrimaryCtaClick = { dialog -> onDialogDismissed(dialog) },
                onSecondaryCtaClick = { dialog ->
                    onModeConfirmed(this,deliveryMode, dialog) }
            )
        )
    }

    private fun handleBasketEvent(basketEvent: CheckoutStep) {
        // Each known step has its own branch. Any other CheckoutStep subtype falls to the else
        // branch and throws, so a new step type needs its own case here.
        when (basketEvent) {
            is CheckoutFailure -> {
                Logger.log(basketEvent.throwable, "BasketError happens")
                MessageHelper.showMessage(
                    requireActivity(),
                    ErrorMessages.getErrorMessage(
                        requireContext(),
                        basketEvent.throwable
                    )
                )
            }

            is ClaimRewardState -> {
                // The reward state and the transfer-complete event both leave this screen through
                // the same action from NavActionFactory.
                findNavController().moveFocusIfPossible(NavActionFactory.createNavAction())
            }

            is BasketTransferCompleteEvent -> {
                findNavController().moveFocusIfPossible(NavActionFactory.createNavAction())
                // The disclaimer text is built from the transfer event and its timeChanged value,
                // then handed to the view model after navigation has been requested.
                basketViewModel.showDisclaimer(
                    basketEvent.formatSummary(
                        resources,
                        basketEvent.timeChanged
                    )
                )
            }

            else -> throw IllegalArgumentException("Unknown event = $basketEvent")
        }
    }

    /**
     * The preselected mode comes from the current basket's store, not from the nav-args store: curbside if
     * supported, else drive-thru, else pickup. Pickup is also used when there is no basket.
     */
    override val initialDeliveryMode: DeliveryMode
        get() = basketViewModel.currentBasket?.let {
            if (it.store.isSupportsCurbside()) DeliveryModeType.CURBSIDE
            else if (it.store.isSupportDriveThru()) DeliveryModeType.DRIVE_THRU
            else DeliveryModeType.PICKUP
        } ?: DeliveryModeType.PICKUP

    private fun applyDeliveryMode(deliveryMode: DeliveryMode) {
        (TakeOutHandOffData(store, deliveryMode)).let {
            modeConfig = it
            basketViewModel.startDeliveryHandOff(it)
        }
    }
    // endregion=============
}
