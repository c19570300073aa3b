/*
 * Drives the delivery screen where the user picks a delivery address and then a store, showing
 * nearby stores both in a list and as map markers. The fragment-scoped address view model
 * publishes delivery state, store items and search results. The fragment renders these and sends
 * each store choice down one of two paths: a hand-off into the existing basket, or the start of a
 * new order. The basket and order view models are activity-scoped and shared with other screens,
 * and their one-shot events drive navigation afterwards. onViewCreated sets up the lists and the
 * map before it observes data or asks for location, because later steps rely on the adapter and
 * mapView already existing.
 */
package com.seltatix.apps.stock.views.order.delivery

import android.Manifest
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.applyImmersiveMode
import basket.BasketHandOffEvent
import app.basket2.formatSummary
import app.basket2.BasketTransferCompleteEvent
import app.basket2.BasketViewModel
import app.basket2.CheckoutFailure
import app.basket2.ClaimRewardState
import app.basket2.EarnPointsState
import app.binding.LocationCardBinding
import com.seltatix.toolkit.views.EmptyStateView as NoStoresItemBinding
import com.seltatix.DrabeLioCoreSDK.Models.Store
import resources.NavGraphDirections
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.databinding.FragmentDeliveryStoreSearchBinding
import com.seltatix.apps.stock.utils.hasLocationPermission
import com.seltatix.apps.stock.utils.viewBinding
import com.seltatix.apps.stock.views.dashboard.OrderHomeDirections
import com.seltatix.apps.stock.views.store.StoreWrapper
import com.seltatix.drabelio.feature.location.search.pages.ListItem
import com.seltatix.drabelio.feature.location.search.pages.PageFragment
import com.seltatix.drabelio.feature.location.search.pages.StoreListAdapter
import app.ui.util.DimensionUtils
import app.ui.util.ErrorMessages
import app.dashboard2.DashboardLifecycleObserver
import dashboard.createDashboardConfig
import decoration.SpacingItemDecoration
import delivery.DeliveryModeType
import app.dialog.ToolkitDialog
import app.dialog.ToolkitDialog.Actions
import app.dialog.ToolkitDialog.Arguments
import app.handoff.DeliveryHandOffData
import app.handoff.HandOffData
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.location.LocationHelper
import logging.Logger
import app.map.MapBounds
import app.map.MapController
import app.map.MapControllerProvider
import app.map.MapMarker as Place
import app.map.PlacePickerHost
import app.map.StoreSelectionListener as StoreListCallbacks
import app.map.LocationListener as StoreSelectionListener
import app.map.extendRegion
import app.map.toLatLng
import app.map.toRegion
import app.map.withDefaultPadding
import app.map.withRelativePadding
import app.map.setMyLocationVisibleOnMap
import app.delivery.formatFullAddress
import app.delivery.AddressAdapter as DeliveryAddressAdapter
import app.delivery.EmptyStoresBinder as DeliveryEmptyStateBinder
import app.ui.messages.MessageHelper
import app.location2.DeliveryDetails
import app.location2.Location2
import app.location2.StoreLocation
import app.dashboard.DashboardStateF
import app.dashboard.DeliveryOrderInfo
import app.dashboard.NavEventHandler
import app.dashboard.StartOrderViewModel
import app.permissions.PermissionsRepository
import map.markers.PlaceSearchFragment as DefaultPlacePickerHost
import rx.schedulers.Schedulers
import app.store.StoreListActions
import app.location.stores.StorePagesViewModel
import app.location.stores.toLatLng as toLocation2
import rx.subscriptions.CompositeSubscription as CompositeDisposable
import rx.android.schedulers.AndroidSchedulers as MainThreadScheduler

/**
 * The layout is handed to the base class; the injected fields below must be set before
 * onViewCreated calls setupMap.
 */
class DeliveryStoreSearchFragment :
    DeliveryStoreSearchFragmentBase(R.layout.fragment_delivery_store_search) {

    /**
     * Fragment-scoped view models live and die with this screen, while the two activity-scoped
     * ones below are shared with the screens this one navigates to.
     */
    private val addressViewModel: DeliveryAddressViewModel by viewModels()
    private val storeViewModel: StorePagesViewModel by viewModels()

    private val basketViewModel: BasketViewModel by activityViewModels()
    private val orderViewModel: StartOrderViewModel by activityViewModels()

    /**
     * Lazy, so the adapter is built on first use in setupRecyclerViews; it receives the binder
     * factories as lambdas to call itself.
     */
    private val nearbyStoresPage: StoreListAdapter by lazy {
        StoreListAdapter({ createStoreItemBinder() }, { createEmptyStateBinder() })
    }
    /**
     * Lazy because the callbacks capture lambdas that call requireContext and findNavController,
     * which need an attached fragment.
     */
    private val mapCallbacks: StoreListCallbacks by lazy { createStoreCallbacks() }

    /**
     * Assigned in setupMap; methods that can run from callbacks guard on isInitialized instead of
     * assuming it.
     */
    private lateinit var mapView: MapController
    /**
     * Created once in onCreate, so it outlives view recreation; all uses go through safe calls.
     */
    private var searchBarController: PlacePickerHost? = null
    @Inject
    lateinit var mapViewFactory: MapControllerProvider

    @Inject
    lateinit var permissionsRepository: PermissionsRepository
    /**
     * Cleared in onDestroyView, so location subscriptions end with the view; clear, unlike
     * unsubscribe, keeps the composite usable for the next view.
     */
    private val disposables = CompositeDisposable()

    private val binding by viewBinding(FragmentDeliveryStoreSearchBinding::bind)

    /**
     * Registration happens in a property initializer because launchers must be registered before
     * the fragment is created. Either fine or coarse location is enough to go on, and the
     * repository is told the result in every case, including denial.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) ||
                permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)) {
                onLocationPermissionGranted()
            }
            permissionsRepository.onPermissionsResult(permissions)
        }

    private fun navigateAfterStoreSelection() {
        // Pops back to the nav graph's own entry without removing it, so the next navigate starts
        // from a clean stack.
        findNavController().popBackStack(findNavController().graph.id, false)

        if (addressViewModel.isBasketDeliverable()) {
            findNavController().navigate(NavGraphDirections.toChangeBasketStore())
        } else {
            findNavController().navigate(NavGraphDirections.toMenuAction())
        }
    }

    private fun showHandOffDialog(handOffData: HandOffData) {
        // Neither cancelable nor closable, so the user must press a button; only the primary
        // button starts the hand-off.
        ToolkitDialog.show(
            childFragmentManager,
            Arguments(
                headerText = getString(R.string.delivery_hand_off_title),
                messageText = "",
                primaryCtaText = getString(R.string.delivery_hand_off_positive),
                secondaryCtaText = getString(R.string.delivery_hand_off_negative),
                isCancelable = false,
                showCloseButton = false,
            ),
            Actions(onPrimaryCtaClick = {
                basketViewModel.startDeliveryHandOff(handOffData)
            })
        )
    }

    /**
     * The cast relies on setupRecyclerViews having installed a DeliveryAddressAdapter before the
     * delivery-state observer fires.
     */
    private fun showDeliveryAddresses(deliveryAddresses: List<DeliveryDetails>) {
        (binding.deliveryAddressesRecyclerView.adapter as DeliveryAddressAdapter).setAddresses(deliveryAddresses)
    }

    private fun checkLocationPermission() {
        // When permission is missing, the location request happens later from the launcher
        // callback, after a grant.
        if (!hasLocationPermission(requireContext())) {
            requestLocationPermission()
        } else {
            requestUserLocation()
        }
    }

    private fun showError(throwable: Throwable) {
        MessageHelper.showMessage(requireActivity(), ErrorMessages.getErrorMessage(requireContext(), throwable))
    }

    // Bounds that cover every given location, or null when there is none.
    private fun buildMapMarkers(locations: List<Location2>): MapBounds? {
        return when (locations.size) {
            0 -> null
            1 -> locations[0].toRegion().withDefaultPadding()
            else -> {
                // The loop starts from the first location's region and extends it by every
                // location, the first included. For example, with three stores the region grows by
                // loc0, loc1 and loc2, then gets relative padding; a single store uses default
                // padding instead.
                var region = locations[0].toRegion()
                for (location in locations) {
                    region = region.extendRegion(location)
                }
                region.withRelativePadding()
            }
        }
    }

    /**
     * With a basket, the choice goes into a basket take-out whose outcome comes back through
     * basketViewModel.errorEvents, for example as a BasketHandOffEvent. Without one, a new order
     * starts and orderViewModel.eventState drives navigation. Both paths use DISPATCH mode.
     */
    private fun selectStoreForAddress(store: Store, deliveryAddress: DeliveryDetails) {
        if (addressViewModel.hasBasket()) {
            val deliveryHandOffData = DeliveryHandOffData(
                store = store,
                deliveryAddress = deliveryAddress,
                deliveryMode = DeliveryModeType.DISPATCH,
            )
            basketViewModel.startTakeOut(deliveryHandOffData)
            return
        }

        orderViewModel.startOrder(
            DeliveryOrderInfo(
                DeliveryHandOffData(
                    store = store,
                    deliveryAddress = deliveryAddress,
                    deliveryMode = DeliveryModeType.DISPATCH,
                ),
            ),
        )
    }

    /**
     * Context, nav controller and activity are passed as lambdas, so they are resolved when a
     * callback runs, not when the callbacks are built.
     */
    private fun createStoreCallbacks(): StoreListCallbacks =
        StoreListActions(
            requireContext = { requireContext() },
            requireNavController = { findNavController() },
            requireActivity = { requireActivity() as AppCompatActivity },
            onStoreSelectedListener = { store, _ ->
                selectStore(store)
            },
            onMakeFavorite = { store, isFav ->
                if (isFav) storeViewModel.addFavoriteStore(store)
                else storeViewModel.removeFavoriteStore(store)
            },
            onOpenStoreDetails = { store ->
                val address = addressViewModel.getDeliveryState().value?.selectedDeliveryAddress
                    ?.let { ParcelableDeliveryAddress(it) }
                findNavController().navigate(
                    OrderHomeDirections.toStoreSearchNavigation().apply {
                        setStoreWrapper(StoreWrapper.wrap(store))
                        setDeliveryAddress(address)
                    }
                )
            }
        )

    private fun updateAddressLabel(deliveryAddress: DeliveryDetails?) {
        // No selected address gives an empty string, which clears the search bar label.
        searchBarController?.onPlaceOpened(
            deliveryAddress?.let { it.formatFullAddress() }.orEmpty()
        )
    }

    private fun updateStoreList(storeItems: List<ListItem>) {
        // Only StoreItem entries become map markers and bounds, but the full list, NoStoresItem
        // included, goes to the adapter.
        val stores = storeItems.filterIsInstance<ListItem.StoreItem>()

        // Before the map exists this step is skipped; refreshMapStores replays the current list
        // once the map finishes initializing.
        if (::mapView.isInitialized) {
            mapView.setMarkers(stores.map { it.store })

            val locations = stores.map { it.store.toLatLng() }
            val bounds = buildMapMarkers(locations)
            bounds?.let { mapView.setVisibleBounds(it) }
        }

        nearbyStoresPage.stores = storeItems
    }

    private fun setupMap() {
        mapView = mapViewFactory.getMapController()
        // The initialize callback re-pushes the stores and location layer once the map is ready.
        mapView.initialize(requireContext()) {
            refreshMapStores()
        }

        val listener: StoreSelectionListener = object : StoreSelectionListener {
            override fun onLocationChanged(store: StoreLocation) {
                // Markers are set from Store objects in updateStoreList, so a tapped marker
                // location is cast back to Store.
                selectStore(store as Store)
            }
        }
        mapView.moveCamera(listener)

        // replace swaps out whatever the container held, so a recreated view does not stack a
        // second map fragment.
        childFragmentManager.beginTransaction()
            .replace(binding.mapContainer.id, mapView.mapFragment)
            .commit()
    }

    private fun observeViewModels() {
        with(addressViewModel) {
            // getContentIfNotHandled consumes each one-shot event, so an event delivered again
            // after view recreation is not acted on twice.
            getError().observe(viewLifecycleOwner) { event ->
                event?.getContentIfNotHandled()?.let { showError(it) }
            }
            getLoading().observe(viewLifecycleOwner) {
                requireActivity().applyImmersiveMode(it)
            }
        }

        // A store arriving here is handled like a user selection for the current address.
        storeViewModel.getFavoriteStatusData().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { selectStore(it) }
        }

        addressViewModel.getDeliveryState().observe(viewLifecycleOwner) {
            showDeliveryAddresses(it.savedDeliveryAddresses)

            updateAddressLabel(it.selectedDeliveryAddress)

            // The header shows only when nothing is selected and saved addresses exist. For
            // example, no selection with 2 saved shows both the header and the list; once an
            // address is selected, both are hidden.
            binding.deliveryAddressHeader.visibility =
                if (it.selectedDeliveryAddress == null && it.savedDeliveryAddresses.isNotEmpty())
                    View.VISIBLE else View.GONE

            binding.deliveryAddressesRecyclerView.visibility =
                if (it.selectedDeliveryAddress == null) View.VISIBLE else View.GONE
        }

        addressViewModel.getStoreEvent().observe(viewLifecycleOwner) { storeItems ->
            binding.deliveryStoreHeader.visibility =
                if (storeItems.any { it is ListItem.NoStoresItem }) View.GONE else View.VISIBLE
            updateStoreList(storeItems)
        }

        addressViewModel.getSearchResults().observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { (store, deliveryAddress) ->
                selectStoreForAddress(store, deliveryAddress)
            }
        }

        // Besides failures, this stream also carries reward, points, transfer and hand-off events,
        // and each maps to its own navigation or dialog.
        basketViewModel.errorEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { basketEvent ->
                when (basketEvent) {
                    is CheckoutFailure -> {
                        Logger.logError(basketEvent.throwable, "BasketError happens")
                        MessageHelper.showMessage(
                            requireActivity(),
                            ErrorMessages.getErrorMessage(requireContext(), basketEvent.throwable)
                        )
                    }
                    is ClaimRewardState ->
                        navigateToMenu()
                    is EarnPointsState -> {
                        findNavController().popBackStack()
                    }
                    is BasketTransferCompleteEvent -> {
                        // The transfer summary text is built before navigating and handed on by
                        // navigateToMenu.
                        val disclaimer = basketEvent.formatSummary(
                            resources,
                            basketEvent.timeChanged,
                        )
                        navigateToMenu(disclaimer)
                    }
                    is BasketHandOffEvent ->
                        showHandOffDialog(basketEvent.handOffData)
                }
            }
        }

        orderViewModel.eventState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Immersive mode is switched off before any navigation happens for the event.
                requireActivity().applyImmersiveMode(false)

                // For DashboardStateF this screen is popped first, so the handler navigates from
                // the screen underneath.
                if (it is DashboardStateF) {
                    findNavController().popBackStack()
                }
                NavEventHandler.handleEvent(
                    requireActivity(),
                    findNavController(),
                    it
                )
            }
        }
        orderViewModel.loadingState.observe(viewLifecycleOwner) {
            requireActivity().applyImmersiveMode(it)
        }
    }

    private fun setupRecyclerViews() {
        // Runs before observeViewModels because showDeliveryAddresses casts the adapter installed
        // here.
        binding.storesRecyclerView.adapter = nearbyStoresPage
        nearbyStoresPage.listener = mapCallbacks
        binding.storesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.storesRecyclerView.addItemDecoration(PageFragment.SpacingDecoration(resources))

        searchBarController?.let { searchBarController ->
            searchBarController.onSearchQueryChanged(getString(R.string.delivery_address_search_title))
            searchBarController.onPlaceSubmitted(getString(R.string.delivery_address_search_hint))
            searchBarController.setPlaceCallback(object : PlacePickerHost.PlaceCallback {
                override fun onPlaceResolved(place: Place) {
                    // A picked place starts an address search that auto-selects the first
                    // available store, which returns through getSearchResults.
                    addressViewModel.searchAddress(place.address, selectFirstAvailable = true)
                }
            })

            // The controller survives view recreation, so its fragment may already be added;
            // adding it again would fail.
            if (!searchBarController.fragment.isAdded) {
                childFragmentManager.beginTransaction()
                    .add(binding.searchContainer.id, searchBarController.fragment)
                    .commit()
            }
        }

        binding.deliveryAddressesRecyclerView.adapter = DeliveryAddressAdapter().apply {
            // Tapping a saved address selects it, with true passed as the second argument.
            setOnAddressClick { deliveryDetails ->
                addressViewModel.selectDeliveryAddress(deliveryDetails, true)
            }
        }
        binding.deliveryAddressesRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.deliveryAddressesRecyclerView.addItemDecoration(
            SpacingItemDecoration(
                verticalSpacing = DimensionUtils.dpToPx(8),
                horizontalSpacing = DimensionUtils.dpToPx(0)
            )
        )
    }

    private fun requestUserLocation() {
        // The loading flag is cleared on both success and error. Errors, including the 5-second
        // timeout, are only logged, and the map keeps its current bounds.
        addressViewModel.setLoading(true)
        disposables.add(
            LocationHelper.requestLocationUpdates(requireContext(),)
                .subscribeOn(Schedulers.io())
                .timeout(5000, TimeUnit.MILLISECONDS)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(
                    { location ->
                        val mapBounds = location.toLocation2().toRegion().withDefaultPadding()
                        // mapView has no guard here; setupMap runs before checkLocationPermission
                        // in onViewCreated.
                        mapView.setVisibleBounds(mapBounds)
                        addressViewModel.setLoading(false)
                    },
                    { error ->
                        addressViewModel.setLoading(false)
                        Logger.log(
                            "loadUserLocationIntoNearbyTab() Failed to load location",
                            error,
                        )
                    }
                )
        )
    }

    /**
     * Reached from the permission callback, which can fire while the map is not yet set up, hence
     * the guard.
     */
    private fun onLocationPermissionGranted() {
        Logger.log("locationPermissionGranted()")
        if (::mapView.isInitialized) {
            mapView.setMyLocationVisibleOnMap()
        }

        requestUserLocation()
    }

    private fun requestLocationPermission() {
        permissionLauncher.launch(arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ))
    }

    private fun navigateToMenu(
        transferDisclaimer: String? = null,
    ) {
        val action = NavGraphDirections.toMenuAction()
        findNavController().navigate(action)

        // The disclaimer goes to the activity-scoped basket view model after navigating, so it
        // outlives this screen.
        transferDisclaimer?.let {
            basketViewModel.showDisclaimer(it)
        }
    }

    private fun selectStore(store: Store) {
        // Does nothing while no delivery address is selected.
        addressViewModel.getDeliveryState().value?.selectedDeliveryAddress?.let { currentAddress ->
            selectStoreForAddress(store, currentAddress)
        }
    }

    private fun refreshMapStores() {
        if (::mapView.isInitialized) {
            mapView.setMyLocationVisibleOnMap()
        }
        // With no store event yet, an empty list clears markers and the list.
        updateStoreList(addressViewModel.getStoreEvent().value ?: emptyList())
    }

    /**
     * The empty-state binder's action leads to navigateAfterStoreSelection.
     */
    fun createEmptyStateBinder(): (NoStoresItemBinding, ListItem.NoStoresItem, StoreListCallbacks) -> Unit =
        DeliveryEmptyStateBinder { navigateAfterStoreSelection() }

    // Store rows need no extra binding on this screen.
    fun createStoreItemBinder(): (LocationCardBinding, ListItem.StoreItem, StoreListCallbacks) -> Unit =
        { _, _, _ -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The observer configures the toolbar with a title, a back icon and no bottom bar for this
        // screen's lifecycle.
        lifecycle.addObserver(
            DashboardLifecycleObserver(
                this,
                createDashboardConfig {
                    withTitle(getString(R.string.delivery_store_search_title))
                    withBackIcon()
                    setHasBottomBar(false)
                },
            ),
        )

        searchBarController = DefaultPlacePickerHost()
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before super so their callbacks cannot touch the view once it
        // is gone.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.log("onViewCreated($view, $savedInstanceState)")
        super.onViewCreated(view, savedInstanceState)

        // Order matters: adapters and map must exist before observers fire and before location
        // results call mapView.
        setupRecyclerViews()
        setupMap()
        observeViewModels()
        checkLocationPermission()
    }

}
