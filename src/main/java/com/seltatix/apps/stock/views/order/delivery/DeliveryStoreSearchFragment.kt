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
import base.applyImmersiveMode
import basket.BasketHandOffEvent
import app.basket2.BasketTextFormatter
import app.basket2.BasketTransferCompleteEvent
import app.basket2.BasketViewModel
import app.basket2.CheckoutFailure
import app.basket2.ClaimRewardState
import app.basket2.EarnPointsState
import app.binding.LocationCardBinding
import binding.NoStoresItemBinding
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.NavGraphDirections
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
import map.Place
import app.map.PlacePickerHost
import map.StoreListCallbacks
import app.map.StoreSelectionListener
import map.extendRegion
import map.toLatLng
import map.toRegion
import map.withDefaultPadding
import map.withRelativePadding
import app.ui.messages.MessageHelper
import app.location2.DeliveryDetails
import app.location2.Location2
import app.location2.StoreLocation
import app.dashboard.DashboardStateF
import app.dashboard.DeliveryOrderInfo
import app.dashboard.NavEventHandler
import app.dashboard.StartOrderViewModel
import app.permissions.PermissionsRepository
import places.DefaultPlacePickerHost
import rx.schedulers.Schedulers
import app.store.StoreListActions
import app.location.stores.StorePagesViewModel
import stores.toLocation2
import subscriptions.CompositeDisposable
import threading.MainThreadScheduler

class DeliveryStoreSearchFragment :
    DeliveryStoreSearchFragmentBase(R.layout.fragment_delivery_store_search) {

    private val addressViewModel: DeliveryAddressViewModel by viewModels()
    private val storeViewModel: StorePagesViewModel by viewModels()

    private val basketViewModel: BasketViewModel by activityViewModels()
    private val orderViewModel: StartOrderViewModel by activityViewModels()

    private val nearbyStoresPage: StoreListAdapter by lazy {
        StoreListAdapter({ createStoreItemBinder() }, { createEmptyStateBinder() })
    }
    private val mapCallbacks: StoreListCallbacks by lazy { createStoreCallbacks() }

    private lateinit var mapView: MapController
    private var searchBarController: PlacePickerHost? = null
    @Inject
    lateinit var mapViewFactory: MapControllerProvider

    @Inject
    lateinit var permissionsRepository: PermissionsRepository
    private val disposables = CompositeDisposable()

    private val binding by viewBinding(FragmentDeliveryStoreSearchBinding::bind)

    /**
     * Registered as a property initializer because the launcher has to be registered before the
     * fragment is started. Either fine or coarse location being granted counts as success.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) ||
                permissions.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)) {
                onLocationPermissionGranted()
            }
            // The repository is told about every result, including denials, after any grant has
            // already been handled.
            permissionsRepository.onPermissionResult(permissions)
        }

    private fun navigateAfterStoreSelection() {
        // Pops everything above the graph's root destination, which is kept (inclusive is false),
        // so the next destination sits directly on the root.
        findNavController().popBackStack(findNavController().graph.id, false)

        if (addressViewModel.isBasketDeliverable()) {
            findNavController().navigate(NavGraphDirections.navActionGlobalChangeBasketStore())
        } else {
            findNavController().navigate(NavGraphDirections.navActionGlobalOpenMenu())
        }
    }

    private fun showHandOffDialog(handOffData: HandOffData) {
        ToolkitDialog.show(
            childFragmentManager,
            Arguments(
                title = getString(R.string.delivery_hand_off_title),
                subtitle = "",
                primaryCta = getString(R.string.delivery_hand_off_positive),
                secondaryCta = getString(R.string.delivery_hand_off_negative),
                isCancelable = false,
                showCloseButton = false,
            ),
            Actions(onPrimaryCtaClick = {
                basketViewModel.startDeliveryHandOff(handOffData)
            })
        )
    }

    private fun showDeliveryAddresses(deliveryAddresses: List<DeliveryDetails>) {
        (binding.deliveryAddressesRecyclerView.adapter as DeliveryAddressAdapter).setAddresses(deliveryAddresses)
    }

    private fun checkLocationPermission() {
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
        // Example: one store gets a region with default padding; three stores start from the first
        // store's region, are extended to cover all three, then get relative padding.
        return when (locations.size) {
            0 -> null
            1 -> locations[0].toRegion().withDefaultPadding()
            else -> {
                var region = locations[0].toRegion()
                for (location in locations) {
                    region = region.extendRegion(location)
                }
                region.withRelativePadding()
            }
        }
    }

    private fun selectStoreForAddress(store: Store, deliveryAddress: DeliveryDetails) {
        // With an existing basket the delivery goes through the basket view model and returns
        // early, so no new order is started.
        if (addressViewModel.hasBasket()) {
            val deliveryHandOffData = DeliveryHandOffData(
                store = store,
                details = deliveryAddress,
                deliveryModeType = DeliveryModeType.DISPATCH,
            )
            basketViewModel.startDelivery(deliveryHandOffData)
            return
        }

        orderViewModel.startOrder(
            DeliveryOrderInfo(
                DeliveryHandOffData(
                    store = store,
                    details = deliveryAddress,
                    deliveryModeType = DeliveryModeType.DISPATCH,
                ),
            ),
        )
    }

    private fun createStoreCallbacks(): StoreListCallbacks =
        StoreListActions(
            context = { requireContext() },
            navController = { findNavController() },
            activity = { requireActivity() as AppCompatActivity },
            onStoreClicked = { store, _ ->
                selectStore(store)
            },
            onToggleFavorite = { store, isFav ->
                if (isFav) storeViewModel.addFavoriteStore(store)
                else storeViewModel.removeFavoriteStore(store)
            },
            onClicked = { store ->
                val address = addressViewModel.deliveryState.value?.selectedDeliveryAddress
                    ?.let { ParcelableDeliveryAddress(it) }
                findNavController().navigate(
                    OrderHomeDirections.toStoreSearchNavigation().apply {
                        setStoreWrapper(StoreWrapper.from(store))
                        setDeliveryAddress(address)
                    }
                )
            }
        )

    private fun updateAddressLabel(deliveryAddress: DeliveryDetails?) {
        searchBarController?.onPlaceOpened(
            deliveryAddress?.let { it.formatFullAddress() }.orEmpty()
        )
    }

    private fun updateStoreList(storeItems: List<ListItem>) {
        val stores = storeItems.filterIsInstance<ListItem.StoreItem>()

        // The list still updates when the map controller has not been assigned yet; only the map
        // part is skipped.
        if (::mapView.isInitialized) {
            mapView.setMarkers(stores.map { it.store })

            val locations = stores.map { it.store.toLatLng() }
            val bounds = buildMapMarkers(locations)
            // An empty list yields null bounds, which leaves the camera where it is.
            bounds?.let { mapView.setVisibleBounds(it) }
        }

        nearbyStoresPage.setStores(storeItems)
    }

    private fun setupMap() {
        mapView = mapViewFactory.getMapController()
        // Replays the current search results once the map is ready, since results may have arrived
        // while it was still loading.
        mapView.initialize2(requireContext()) {
            refreshMapStores()
        }

        val listener: StoreSelectionListener = object : StoreSelectionListener {
            override fun onLocationChanged(store: StoreLocation) {
                // Only Store instances are put on the map through setMarkers, so this cast assumes
                // every marker location is a Store.
                selectStore(store as Store)
            }
        }
        mapView.moveCamera(listener)

        childFragmentManager.beginTransaction()
            .add(binding.mapContainer.id, mapView.mapFragment)
            .commit()
    }

    private fun observeViewModels() {
        with(addressViewModel) {
            error.observe(viewLifecycleOwner) { event ->
                event.getContentIfNotHandled()?.let { showError(it) }
            }
            loading.observe(viewLifecycleOwner) {
                requireActivity().applyImmersiveMode(it)
            }
        }

        // A delivered favorite-status event selects that store for the current delivery address.
        storeViewModel.favoriteStatusData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { selectStore(it) }
        }

        addressViewModel.deliveryState.observe(viewLifecycleOwner) {
            showDeliveryAddresses(it.savedDeliveryAddresses)

            updateAddressLabel(it.selectedDeliveryAddress)

            // The saved-address header appears only when nothing is selected and there is at least
            // one saved address; the list itself shows whenever nothing is selected.
            binding.deliveryAddressHeader.visibility =
                if (it.selectedDeliveryAddress == null && it.savedDeliveryAddresses.isNotEmpty())
                    View.VISIBLE else View.GONE

            binding.deliveryAddressesRecyclerView.visibility =
                if (it.selectedDeliveryAddress == null) View.VISIBLE else View.GONE
        }

        addressViewModel.searchResults.observe(viewLifecycleOwner) { storeItems ->
            binding.deliveryStoreHeader.visibility =
                if (storeItems.any { it is ListItem.NoStoresItem }) View.GONE else View.VISIBLE
            updateStoreList(storeItems)
        }

        addressViewModel.storeEvent.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { (store, deliveryAddress) ->
                selectStoreForAddress(store, deliveryAddress)
            }
        }

        // Events are taken with getContentIfNotHandled, so each is acted on once even when
        // observation restarts with a new view.
        basketViewModel.rewardsLiveData.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let { basketEvent ->
                when (basketEvent) {
                    is CheckoutFailure -> {
                        Logger.logError(basketEvent.error, "BasketError happens")
                        MessageHelper.showMessage(
                            requireActivity(),
                            ErrorMessages.getErrorMessage(requireContext(), basketEvent.error)
                        )
                    }
                    is ClaimRewardState ->
                        navigateToMenu()
                    is EarnPointsState -> {
                        // Earning points only leaves this screen, going back by one destination.
                        findNavController().popBackStack()
                    }
                    is BasketTransferCompleteEvent -> {
                        val disclaimer = BasketTextFormatter.formatSummary(
                            basketEvent,
                            resources,
                            basketEvent.isTimeChanged,
                        )
                        // The disclaimer is formatted before navigating and shown after
                        // navigation, over the menu.
                        navigateToMenu(disclaimer)
                    }
                    is BasketHandOffEvent ->
                        showHandOffDialog(basketEvent.handOffData)
                }
            }
        }

        orderViewModel.eventState.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.let {
                // Loading state is turned off before the event is handled, so it does not stay on
                // across navigation.
                requireActivity().applyImmersiveMode(false)

                // For this state the screen is popped first and the handler then navigates from
                // the previous destination.
                if (it is DashboardStateF) {
                    findNavController().popBackStack()
                }
                NavEventHandler.handleEvent2(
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
        binding.storesRecyclerView.adapter = nearbyStoresPage
        nearbyStoresPage.setListener(mapCallbacks)
        binding.storesRecyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.storesRecyclerView.addItemDecoration(PageFragment.SpacingDecoration(resources))

        searchBarController?.let { searchBarController ->
            searchBarController.onSearchQueryChanged(getString(R.string.delivery_address_search_title))
            searchBarController.onPlaceSubmitted(getString(R.string.delivery_address_search_hint))
            searchBarController.setPlaceCallback(object : PlacePickerHost.PlaceCallback {
                override fun onPlaceSelected(place: Place) {
                    // The first address result is selected automatically after a place is chosen.
                    addressViewModel.searchAddress(place.address, selectFirstResult = true)
                }
            })

            // The child fragment manager keeps the search fragment across view recreation, and the
            // host itself is created in onCreate, so adding it again would attach a duplicate.
            if (!searchBarController.fragment.isAdded) {
                childFragmentManager.beginTransaction()
                    .add(binding.searchContainer.id, searchBarController.fragment)
                    .commit()
            }
        }

        binding.deliveryAddressesRecyclerView.adapter = DeliveryAddressAdapter().apply {
            onAddressClick = { deliveryDetails ->
                addressViewModel.selectDeliveryAddress(deliveryDetails, true)
            }
        }
        binding.deliveryAddressesRecyclerView.layoutManager = LinearLayoutManager(activity)
        binding.deliveryAddressesRecyclerView.addItemDecoration(
            SpacingItemDecoration(
                spacingTop = DimensionUtils.dp(8),
                spacingBottom = DimensionUtils.dp(0)
            )
        )
    }

    private fun requestUserLocation() {
        // Loading is cleared on both the success and the error path. The 5000 ms timeout sends a
        // missing location to the error path after 5 seconds.
        addressViewModel.setLoading(true)
        disposables.add(
            LocationHelper.getLastLocation(requireContext(),)
                .subscribeOn(Schedulers.io())
                .timeout(5000, TimeUnit.MILLISECONDS)
                .observeOn(MainThreadScheduler.mainThread())
                .subscribe(
                    { location ->
                        val mapBounds = location.toLocation2().toRegion().withDefaultPadding()
                        // mapView is used unguarded here; this holds because setupMap runs before
                        // checkLocationPermission in onViewCreated.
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
     * The map may not be assigned when the grant arrives, so only the my-location layer is
     * guarded; the location request still runs.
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
        val action = NavGraphDirections.navActionGlobalOpenMenu()
        findNavController().navigate(action)

        transferDisclaimer?.let {
            basketViewModel.showDisclaimer(it)
        }
    }

    private fun selectStore(store: Store) {
        // With no selected address, a store click does nothing.
        addressViewModel.deliveryState.value?.selectedDeliveryAddress?.let { currentAddress ->
            selectStoreForAddress(store, currentAddress)
        }
    }

    private fun refreshMapStores() {
        if (::mapView.isInitialized) {
            mapView.setMyLocationVisibleOnMap()
        }
        // Null results are treated as an empty list, which clears the markers and the store list.
        updateStoreList(addressViewModel.searchResults.value ?: emptyList())
    }

    fun createEmptyStateBinder(): (NoStoresItemBinding, ListItem.NoStoresItem, StoreListCallbacks) -> Unit =
        DeliveryEmptyStateBinder { navigateAfterStoreSelection() }

    // Store rows need no extra binding on this screen.
    fun createStoreItemBinder(): (LocationCardBinding, ListItem.StoreItem, StoreListCallbacks) -> Unit =
        { _, _, _ -> }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycle.addObserver(
            DashboardLifecycleObserver(
                this,
                createDashboardConfig {
                    withTitle(getString(R.string.delivery_store_search_title))
                    withDefaultNavigation()
                    // This screen has no bottom bar.
                    hasBottomBar(false)
                },
            ),
        )

        // Created once per fragment instance so it outlives view recreation.
        searchBarController = DefaultPlacePickerHost()
    }

    override fun onDestroyView() {
        // Cancels a pending location request so its callbacks never touch a destroyed view. The
        // same container collects subscriptions for the next view.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        Logger.log("onViewCreated($view, $savedInstanceState)")
        super.onViewCreated(view, savedInstanceState)

        // Order matters: the adapters must exist before results arrive, the map must be assigned
        // before observers call updateStoreList, and the permission check runs last because
        // requestUserLocation uses mapView without an initialization check.
        setupRecyclerViews()
        setupMap()
        observeViewModels()
        checkLocationPermission()
    }

}
