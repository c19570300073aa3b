/*
 * Starts a new take-out order as soon as the user picks a hand-off mode on the shared selection
 * screen. The choice is wrapped as TakeOutHandOffData for the nav-args store inside
 * TakeOutOrderInfo and sent straight to the activity-scoped StartOrderViewModel, with no
 * confirmation step. That view model's loading state toggles immersive mode on the activity. Its
 * event state carries navigation events, which PromoNavigator performs using the activity and this
 * fragment's NavController.
 */
package com.seltatix.apps.stock.views.order.pickup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.applyImmersiveMode
import app.dashboard.NavEvent as PromoNavigation
import app.dashboard.NavEventHandler as PromoNavigator
import app.dashboard.StartOrderViewModel
import app.dashboard.TakeOutOrderInfo
import app.dashboard2.DashboardConfigBuilder
import app.dashboard2.DashboardLifecycleObserver
import app.dashboard2.dashboardConfig as createDashboardConfig
import app.handoff.TakeOutHandOffData
import app.handoff2.HandoffSelectionFragment
import app.handoff2.StartOrderHandOffModeSelectionFragmentArgs
import app.resources2.ResourceIds2
import events.ErrorResult
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.core.api.DeliveryMode
import delivery.DeliveryModeType

class StartOrderHandOffModeSelectionFragment : HandoffSelectionFragment() {
    companion object {
        /**
         * Same setup as the change-mode screen but with the start-order title. The bottom-bar
         * default is applied first and then switched off.
         */
        private fun configureDashboard(
            fragment: StartOrderHandOffModeSelectionFragment,
            builder: DashboardConfigBuilder,
        ) {

            builder.withTitle(fragment.getString(ResourceIds2.startOrderHandOffModeTitle))
            builder.setDefaultHasBottomBar()
            builder.setHasBottomBar(false)
        }

        private fun showProgress(
            fragment: StartOrderHandOffModeSelectionFragment,
            loading: Boolean,
        ) {
            val activity = fragment.requireActivity()
            activity.applyImmersiveMode(loading)
        }

        /**
         * A null payload means there is nothing to navigate to. Otherwise the payload is treated
         * as a PromoNavigation and handed over together with the activity and this fragment's
         * NavController.
         */
        private fun handleNavigation(
            fragment: StartOrderHandOffModeSelectionFragment,
            result: ErrorResult<*>
        ) {
            (result.data as PromoNavigation?)?.let {
                PromoNavigator.handleEvent(
                    fragment.requireActivity(),
                    fragment.findNavController(),
                    it
                )
            }
        }


    }

    // region ========= Properties =========
    private val navArgs: StartOrderHandOffModeSelectionFragmentArgs by navArgs()

    override val store: Store
        get() = navArgs.storeWrapper.store

    /**
     * Scoped to the activity, so order state and events are shared with other fragments of the
     * same activity.
     */
    private val viewModel: StartOrderViewModel by activityViewModels()

    // endregion=============

    // region ========= Lifecycle =========

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.lifecycle.addObserver(
            DashboardLifecycleObserver(
                this,
                createDashboardConfig { configureDashboard(this@StartOrderHandOffModeSelectionFragment, this) }
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both observers follow the view's lifecycle, so they stop when the view is destroyed and
        // are registered again when a new view is created.
        viewModel.loadingState.observe(
            viewLifecycleOwner) { loading -> showProgress(this, loading) }
        viewModel.eventState.observe(
            viewLifecycleOwner
        ) { event -> handleNavigation(this, event) }
    }

    // endregion=============

    // region ========= HandoffSelectionFragment =========

    override fun onDeliveryModeSelected(deliveryMode: DeliveryMode) {
        // Every selection starts an order straight away. Unlike the change-mode screen, no dialog
        // is shown first.
        viewModel.startOrder(TakeOutOrderInfo(TakeOutHandOffData(store, deliveryMode)))
    }

    /**
     * The preference order matches the change-mode screen: curbside, then drive-thru, then pickup.
     * It is judged on the existing basket's store rather than the nav-args store, and falls back to pickup
     * when there is no basket.
     */
    override val initialDeliveryMode: DeliveryMode
        get() = viewModel.requireBasket()?.let {
            if (it.store.isSupportsCurbside()) DeliveryModeType.CURBSIDE
            else if (it.store.isSupportDriveThru()) DeliveryModeType.DRIVE_THRU
            else DeliveryModeType.PICKUP
        } ?: DeliveryModeType.PICKUP
    // endregion=============
}
