/*
 * Screen that starts a pickup order for the reward id in the navigation arguments. Once the view
 * exists it calls redeem on orderHomeViewModel and reacts to that model's events: open the menu
 * with the deep-linked product, open store search, start an order for a chosen store, or ask for
 * location. Location runs from the permission launcher through onPermissionsResult and
 * loadUserLocation, then goes back to the view model as a nearby-store lookup. Navigation events
 * from the activity-scoped checkout model are passed to NavEventHandler. The location subscription
 * is kept in disposables and cleared when the view is destroyed.
 */
package com.seltatix.apps.stock.views.dashboard

import analytics.EventTracker
import android.Manifest
import android.location.Location
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.utils.hasLocationPermission
import com.seltatix.apps.stock.utils.viewBinding
import com.seltatix.apps.stock.utils.moveFocusIfPossible
import app.dashboard2.DashboardLifecycleObserver
import dashboard.createDashboardConfig
import databinding.FragmentOrderHomeBinding
import delivery.DeliveryModeType
import display.applyImmersiveMode
import events.ErrorResult
import app.location.stores.toLatLng
import app.handoff.TakeOutHandOffData
import app.location.LocationHelper
import logging.Logger
import app.home.DeepLinkViewModel
import app.dashboard.DashboardOrderFragmentArgs
import orderhome.MenuNavEvent
import app.dashboard.NavEvent
import app.dashboard.NavEventHandler
import orderhome.NavigateToMenu
import orderhome.NavigateToStoreSearch
import orderhome.RequestLocation
import app.dashboard.RewardRedeemViewModel
import app.dashboard.SchedulerHost
import app.dashboard.StartOrderViewModel
import orderhome.StoreSelected
import app.dashboard.TakeOutOrderInfo
import app.permissions.PermissionsRepository
import app.resources2.LayoutIds
import rx.schedulers.Schedulers
import scheduling.MainScheduler
import subscriptions.SubscriptionBag
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class DashboardOrderFragment : DashboardOrderHiltFragment(LayoutIds.fragment_order_home) {


    @Inject internal lateinit var permissionsRepository: PermissionsRepository

    /**
     * Scoped to this fragment; the checkout and menu models below are scoped to the activity, so
     * other fragments in the same activity get the same instances.
     */
    private val orderHomeViewModel: RewardRedeemViewModel by viewModels()
    private val checkoutViewModel: StartOrderViewModel by activityViewModels()
    private val menuViewModel: DeepLinkViewModel by activityViewModels()

    private val navArgs: DashboardOrderFragmentArgs by navArgs()

    private val binding: FragmentOrderHomeBinding by viewBinding(FragmentOrderHomeBinding::bind)
    /**
     * Holds the location subscription so onDestroyView can cancel it before a late fix reaches a
     * view that no longer exists.
     */
    private val disposables = SubscriptionBag()
    /**
     * Registered in a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result: Map<String, Boolean> -> onPermissionsResult(result) }

    private fun loadUserLocation() {
        Logger.instance.log("locationPermissionGranted()")
        // Location is requested on the io scheduler and delivered on the main scheduler, so view
        // model calls run on the main thread. If 5 * 1000 = 5000 ms pass without a location, the
        // timeout error goes to handleLocationError.
        disposables.add(
            LocationHelper.requestLocationUpdates(requireContext())
                .subscribeOn(Schedulers.io())
                .timeout((5 * 1000).toLong(), TimeUnit.MILLISECONDS)
                .observeOn(MainScheduler.main())
                .subscribe({ loc: Location -> updateLocation(loc) }, this::handleLocationError)
        )
    }

    private fun updateLocation(location: Location) {
        orderHomeViewModel.findOpenNearbyStore(location.toLatLng())
    }

    private fun handleLocationError(e: Throwable) {
        // Runs on timeout or any location failure, so the screen can still show stores without a
        // position.
        orderHomeViewModel.refreshStore(false)
        Logger.instance.log("loadUserLocationIntoNearbyTab() Failed to load location", e)
    }

    private fun requestLocationPermissions() {
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    private fun onPermissionsResult(permissions: Map<String, Boolean>) {
        // Counts as denied only when neither permission is granted; a missing key reads as false.
        // For example, coarse granted and fine refused still loads the location.
        if (!permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false)
            && !permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)
        ) {
            onLocationDenied()
        } else {
            loadUserLocation()

            EventTracker.getInstance().logEnableLocation(EventTracker.EnableLocationSource.LOCATION)
        }

        // Forwarded in both branches, after the fragment has handled the result itself.
        permissionsRepository.onPermissionsResult(permissions)
    }

    private fun navigateToStoreSelection() {
        applyImmersiveMode(requireActivity(), showBottomBar = false)
        // The reward id goes with the store search direction, so the reward is not lost on that
        // path.
        findNavController().moveFocusIfPossible(OrderHomeDirections.toStoreSearch().also { it.setRewardId(navArgs.rewardId) }
        )
    }

    private fun handleOrderHomeEvent(state: ErrorResult<*>) {
        // Null data is ignored. Non-null data that is not a SchedulerHost fails the cast, and a
        // SchedulerHost of any type not listed below throws IllegalStateException.
        val event = state.data as SchedulerHost?
        if (event != null) {
            Logger.instance.log("orderHomeEvent -> $event")
            if (event is NavigateToMenu) {
                // Navigation comes first. The deep link is then put on the activity-scoped menu
                // model, where the menu screen can read it.
                findNavController().moveFocusIfPossible(OrderHomeDirections.actionNavOrderHomeToNavMenu())

                // Pass the deep-linked product on to the menu
                menuViewModel.openDeepLink(
                    navArgs.productChainId,
                    navArgs.productSlug,
                    navArgs.categorySlug
                )
            } else if (event is NavigateToStoreSearch) {
                navigateToStoreSelection()
            } else if (event is StoreSelected) {
                onStoreSelected(event.store)
            } else if (event is RequestLocation) {
                this.checkLocationPermission()
            } else {
                throw IllegalStateException("Can not handle $event, within OrderHomeFragment.")
            }
        }
    }

    /**
     * NavEventHandler does the actual navigation. This method only adds the deep-link hand-off
     * when the event is a MenuNavEvent.
     */
    private fun handleOrderEvent(state: ErrorResult<NavEvent>) {
        val event = state.data
        if (event != null) {
            applyImmersiveMode(requireActivity(), showBottomBar = false)
            NavEventHandler.handleEvent(requireActivity(), findNavController(), event)

            if (event is MenuNavEvent) {
                menuViewModel.openDeepLink(
                    navArgs.productChainId,
                    navArgs.productSlug,
                    navArgs.categorySlug
                )
            }
        }
    }

    private fun handleLoadingState(loading: Boolean) {
        applyImmersiveMode(requireActivity(), loading, true)
    }

    private fun checkLocationPermission() {
        if (hasLocationPermission(requireContext())) {
            this.requestLocationPermissions()
        } else {
            navigateToStoreSelection()
        }
    }

    private fun onLocationDenied() {
        // Without location, the user picks a store by hand.
        navigateToStoreSelection()
    }

    /**
     * Wraps the store in a PICKUP hand-off and starts the order together with the navigation
     * reward id.
     */
    fun onStoreSelected(store: Store) {
        applyImmersiveMode(requireActivity(), showToolBar = true, showBottomBar = true)
        val data = TakeOutHandOffData(store, DeliveryModeType.PICKUP)
        checkoutViewModel.startOrder(TakeOutOrderInfo(data, navArgs.rewardId))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The dashboard observer is added in onCreate, so it sees the rest of this fragment's
        // lifecycle and is given a config with the bottom bar on.
        lifecycle.addObserver(DashboardLifecycleObserver(this, createDashboardConfig { setHasBottomBar(true) }))
    }

    override fun onDestroyView() {
        // Cleared before super, while the fragment still has its view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Bound to viewLifecycleOwner, so these observers are removed with the view and attached
        // again in each new onViewCreated.
        orderHomeViewModel.state.observe(viewLifecycleOwner, this::handleOrderHomeEvent)
        checkoutViewModel.eventState.observe(viewLifecycleOwner, this::handleOrderEvent)
        orderHomeViewModel.loading.observe(viewLifecycleOwner, this::handleLoadingState)

        // Starts the flow by passing the reward id and the current permission state; the resulting
        // events come back through the observers above.
        orderHomeViewModel.redeem(navArgs.rewardId, hasLocationPermission(requireContext()))
    }
}
