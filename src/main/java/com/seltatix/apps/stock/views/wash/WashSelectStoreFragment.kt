/*
 * Lets the user pick a store from the wash flow and starts a pickup order there, then routes the
 * outcome. onCreate registers observers on an order view model shared across the activity and on a
 * wash view model scoped to this fragment. Their results either pop back to the wash destination
 * or hand navigation to NavEventHandler, while the loading flag is forwarded to immersive mode.
 */
package com.seltatix.apps.stock.views.wash

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import display.applyImmersiveMode
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import com.seltatix.apps.stock.views.change.ChangeStoreFrom
import com.seltatix.apps.stock.views.store.StoreWrapper
import app.dashboard.DashboardStateF
import app.dashboard.FragmentViewModel
import app.dashboard.NavEventHandler
import app.dashboard.NavEvent as PromoNavigation
import app.dashboard.StartOrderViewModel as SharedStoreViewModel
import app.dashboard.TakeOutOrderInfo as StartPickupAction
import delivery.DeliveryModeType
import events.ErrorResult
import app.handoff.TakeOutHandOffData
import app.resources2.ResourceIds
import resources.NavGraphDirections as StoreDirections
import wash.WashBaseFragment
import app.wash.ui.WashStateBase
import app.wash.ui.WashStateNavigateBack
import app.wash.ui.WashViewModel

class WashSelectStoreFragment : WashBaseFragment() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // The observers use the fragment, not its view, as lifecycle owner, so they are registered
    // once per instance and survive view recreation.
    lifecycle.addObserver(FragmentViewModel(this))

    storeViewModel.eventState.observe(this, ::handleStoreResult)
    storeViewModel.loadingState.observe(this, ::handleLoadingState)
    rewardViewModel.state.observe(this, ::handleRewardResult)
  }

  // ---------------------------------------------------------------------
  // 🔁 Store callbacks
  // ---------------------------------------------------------------------
  override fun onStoreSelected(store: Store) {
    // Always uses PICKUP as the delivery mode for the chosen store.
    storeViewModel.startOrder(StartPickupAction(TakeOutHandOffData(store, DeliveryModeType.PICKUP)))
  }

  fun openChangeStore(store: Store) {
    findNavController().moveFocusIfPossible(
      StoreDirections.toStoreDetails()
        .setStoreWrapper(StoreWrapper.wrap(store))
        .setFrom(ChangeStoreFrom.WASH)
    )
  }

  // ---------------------------------------------------------------------
  // 🧭 Store + Reward Result Handlers
  // ---------------------------------------------------------------------
  private fun handleStoreResult(result: ErrorResult<PromoNavigation>) {
    // Each result is acted on once: one already handled (an earlier visit's) is ignored.
    result.data?.let { event ->
      if (event is DashboardStateF) findNavController().popBackStack(ResourceIds.washDestination, false)
      else NavEventHandler.handleEvent(requireActivity(),findNavController(), event)
    }
  }

  private fun handleLoadingState(isLoading: Boolean) {
    // Forwards every loading change straight to applyImmersiveMode for the host activity.
    applyImmersiveMode(requireActivity(), isLoading)
  }

  private fun handleRewardResult(result: ErrorResult<WashStateBase>) {
    result.value?.let { state ->
      when (state) {
        // Only WashStateNavigateBack acts; other states fall through. inclusive = false keeps the
        // wash destination on the stack and removes only what is above it.
        WashStateNavigateBack -> findNavController().popBackStack(ResourceIds.washDestination, false)
      }
    }
  }

  /**
   * activityViewModels shares one instance across the activity's fragments, while viewModels
   * scopes the wash model to this fragment. Both are created lazily on first access in onCreate.
   */
  private val storeViewModel by activityViewModels<SharedStoreViewModel>()
  private val rewardViewModel by viewModels<WashViewModel>()
}
