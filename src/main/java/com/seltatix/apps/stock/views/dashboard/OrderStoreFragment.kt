/*
 * Store-picker screen that starts a pickup order which may carry a reward. The reward id comes
 * from the navigation arguments, and choosing a store sends it with pickup hand-off data to the
 * activity-scoped StartOrderViewModel. Navigation events and loading flags from that view model
 * are observed for the fragment's whole lifecycle: events go to NavEventHandler, and loading flags
 * toggle immersive mode.
 */
package com.seltatix.apps.stock.views.dashboard

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.base.applyImmersiveMode
import com.seltatix.DrabeLioCoreSDK.Models.Store
import delivery.DeliveryModeType
import events.ErrorResult
import app.handoff.TakeOutHandOffData
import app.dashboard.FragmentViewModel
import app.dashboard.NavEvent
import app.dashboard.NavEventHandler
import app.dashboard.OrderStoreFragmentArgs
import app.dashboard.StartOrderViewModel
import app.dashboard.TakeOutOrderInfo
import app.store.SelectStoreFragment

class OrderStoreFragment : SelectStoreFragment() {

    /**
     * Navigation arguments, read lazily through navArgs; onStoreSelected reads the reward id from
     * them each time a store is chosen.
     */
    private val rewardViewModel: OrderStoreFragmentArgs by navArgs()
    private val orderViewModel: StartOrderViewModel by activityViewModels()

    override fun onStoreSelected(store: Store) {
        val rewardId = rewardViewModel.rewardId
        val orderInfo = TakeOutOrderInfo(
            takeOutHandOffData = TakeOutHandOffData(store, DeliveryModeType.PICKUP),
            rewardId = rewardId
        )
        orderViewModel.startOrder(orderInfo)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(FragmentViewModel(this))
        orderViewModel.eventState.observe(this) { handleNavigation(it) }
        orderViewModel.loadingState.observe(this) { showFlagStatus(it) }
    }

    private fun handleNavigation(result: ErrorResult<NavEvent?>) {
        // Reads data, not value, from the ErrorResult; a null payload means no navigation happens.
        result.data?.let { NavEventHandler.handleEvent(requireActivity(), findNavController(), it) }
    }

    private fun showFlagStatus(value: Boolean?) {
        // `!!` throws a NullPointerException if loadingState emits null.
        requireActivity().applyImmersiveMode(value!!)
    }
}
