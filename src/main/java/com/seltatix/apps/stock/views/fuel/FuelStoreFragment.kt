/*
 * Shows fuel stations on a map and in a list, and keeps both in step with the nearby-stores page
 * held by StorePagesViewModel. onCreate configures the pages, onViewCreated wires the list,
 * buttons and map and then observes the view models, and onResume reads the device location and
 * turns it into a new NearbyPage query. Every page update goes through updatePages, which picks
 * the stores for the map, frames the camera and fills the list adapter. Location reads are Rx
 * subscriptions kept in one CompositeSubscription that is cleared with the view, and a Timer
 * repeats the read every 10 seconds until onPause cancels it. Fuel and loyalty state come from
 * activity-scoped view models, which other fragments of the same activity share.
 */
package com.seltatix.apps.stock.views.fuel

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.session.UserSession as ApplicationUser
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.utils.hasLocationPermission
import com.seltatix.apps.stock.utils.navigateSafely
import resources.NavGraphDirections as DashboardFragmentDirections
import com.seltatix.apps.stock.views.store.StoreWrapper
import com.seltatix.drabelio.core.api.DeliveryMode
import com.seltatix.drabelio.feature.location.search.pages.PageType
import com.seltatix.drabelio.feature.location.search.pages.StoreListAdapter
import app.decoration.ItemSpacingDecoration
import com.seltatix.drabelio.feature.location.search.pages.ListItem as StoreListItem
import com.seltatix.drabelio.feature.location.search.pages.withFallbackItem
import dagger.hilt.android.AndroidEntryPoint
import app.ui.util.ErrorMessages.getErrorMessage
import app.store.StoreListActions as StoreActionsHandler
import app.location.getCurrentLocation
import app.location.stores.LocationSearchQuery
import app.location.stores.StorePagesViewModel
import app.location.stores.toLatLng
import app.map.DefaultRegion
import app.map.LocationListener
import app.map.MapBounds
import app.map.MapView
import app.map.MapViewFactory
import app.map.StoreSelectionListener
import app.map.centeredBounds
import app.map.fittedBounds
import app.map.includeLocation
import app.map.locationOf
import app.map.regionOf
import app.binding.LocationCardBinding
import java.util.Timer
import java.util.TimerTask
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import app.location.model.LocationSearchSetup
import app.location.model.LocationsPage
import app.location.model.PageName
import app.location.model.PagesSetup
import app.carwash.hasMobilePayment
import app.loyalty.UserStatus as FuelDiscountState
import app.location2.Location2
import app.location2.SearchCriteria
import app.location2.StoreLocation
import app.loyalty.ui.LoyaltyViewModel
import app.permissions.PermissionsRepository
import app.fuel.ExitRoute
import app.fuel.FuelStoreFragmentDirections
import app.fuel.NoStoresStateBinder
import app.fuel.PumpResult
import app.fuel.WashRoute
import com.seltatix.apps.stock.R
import app.store2.EmptyRequest as DefaultSearchCriteria
import app.store2.hasFuel
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import app.option.Option
import app.dashboard2.DashboardLifecycleObserver
import app.dashboard2.createDashboardConfig
import events.ErrorResult
import app.ui.binding2.FuelStationListBinding as FragmentFuelStoreBinding
import app.dialog.dismissAll
import app.map.setMyLocationVisibleOnMap
import app.map.setSelectedStore
import app.map.setStoreListener
import logging.Logger
import app.dialog.ProgressDialog as ProgressDialogManager
import app.geo.area.SquareArea
import xf.AreaRequest as AreaCriteria
import app.ui.messages.MessageHelper.showMessage

@AndroidEntryPoint
class FuelStoreFragment : HiltFuelStoreFragment() {

    companion object {
        // Page shown by default: nearby stores without any further criteria
        private val defaultQuery = LocationsPage(
            PageName.NearbyPage,
            DefaultSearchCriteria
        )
    }

    /**
     * Assigned in onCreateView; any access before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: FragmentFuelStoreBinding
    /**
     * Assigned in initMap; refreshMapPins, updatePages and onLocationPermissionGranted check
     * isInitialized because they can run before it is set.
     */
    private lateinit var mapView: MapView
    private var selectedStore: StoreLocation? = null
    /**
     * Holds the pending 10-second reload; loadUserLocation cancels the previous timer before it
     * creates a new one, and onPause cancels and drops it, so this field holds at most one pending
     * reload.
     */
    private var locationTimer: Timer? = null
    /**
     * Makes onResume ask for location permission only once per fragment instance; later resumes
     * without permission just return, while pull-to-refresh asks every time.
     */
    private var locationPermissionPrompted = false
    /**
     * Cleared in onDestroyView so pending location callbacks, which touch binding, do not run
     * after the view is gone; clear() leaves it usable for the next view, unlike unsubscribe().
     */
    private val disposables = CompositeSubscription()
    val pagesViewModel: StorePagesViewModel by viewModels()
    /**
     * Activity-scoped, so customer state and navigation events outlive this fragment's view and
     * are shared with other fragments of the same activity.
     */
    private val fuelViewModel: FuelViewModel by activityViewModels()
    private val loyaltyViewModel: LoyaltyViewModel by activityViewModels()

    @Inject
    lateinit var permissionsRepository: PermissionsRepository

    @Inject
    lateinit var mapViewFactory: MapViewFactory

    /**
     * The adapter receives factories rather than binders; getNoStoresBinder calls requireActivity,
     * so the adapter may only invoke it while the fragment is attached.
     */
    private val pagesAdapter: StoreListAdapter by lazy {
        StoreListAdapter({ getStoreCardBinder() }, { getNoStoresBinder() })
    }

    /**
     * One handler shared by the list adapter and showStore, created on first access; its lambdas
     * resolve the context, NavController and activity when they are called rather than capturing
     * them.
     */
    private val mapDelegate: StoreSelectionListener by lazy {
        createMapCallbacks()
    }

    /**
     * Registered while the fragment is constructed, because registerForActivityResult must be
     * called before the fragment is created; requestLocationPermissions only launches it.
     */
    private val permissionLauncher: ActivityResultLauncher<Array<String>> =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            handlePermissionsResult(permissions)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.log("onCreate($savedInstanceState)")
        super.onCreate(savedInstanceState)
        // Added in onCreate so the observer sees this fragment's later lifecycle events, with a
        // config that enables the bottom bar.
        lifecycle.addObserver(
            DashboardLifecycleObserver(
                this, createDashboardConfig {
                    setHasBottomBar(true)
                }
            )
        )
        // Runs before any view exists, so the page query is in place when observeViewModels
        // subscribes; activeFilter later reads pages[0] of this setup.
        pagesViewModel.setupPages(
            getFilterDefaults(),
            getPagesSetup(),
            getPagesFactory()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent; the inflater and
        // container arguments are not used.
        binding = FragmentFuelStoreBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Stops the periodic reload while the fragment is not resumed; onResume starts it again
        // through loadCurrentLocation.
        locationTimer?.cancel()
        locationTimer = null
    }

    override fun onResume() {
        super.onResume()
        // Each resume reads the location once and restarts the 10-second loop, or asks for
        // permission the first time it is missing.
        loadCurrentLocation()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Logger.log("onSaveInstanceState($outState)")
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        Logger.log("onViewCreated($view, $savedInstanceState)")
        super.onViewCreated(view, savedInstanceState)
        // setupViews runs before initMap, so the list already has its adapter and listener if the
        // map's initialize callback fills it through refreshMapPins.
        setupViews()
        initMap()
        observeViewModels()
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        Logger.log("onViewStateRestored($savedInstanceState)")
        super.onViewStateRestored(savedInstanceState)
    }

    fun getPagesSetup(): PagesSetup = PagesSetup(defaultQuery)

    fun getNoStoresBinder() = NoStoresStateBinder(requireActivity(), childFragmentManager)

    fun getPagesFactory() = StorePagesViewModel.getDefaultPageSetupFactory()

    fun getStoreCardBinder(): (LocationCardBinding, StoreListItem.StoreItem, StoreSelectionListener) -> Unit =
        { _, _, _ -> }

    private fun setupViews() {
        // The list uses the same mapDelegate as map selections, so card actions and marker taps
        // reach one handler.
        binding.stationList.apply {
            adapter = pagesAdapter
            pagesAdapter.listener = mapDelegate
            layoutManager = LinearLayoutManager(requireContext())
            addItemDecoration(ItemSpacingDecoration(requireContext()))
        }
        // addButton searches the map's current visible bounds, while filterButton searches around
        // the device location.
        binding.addButton.setOnClickListener {
            searchThisAreaClick()
        }
        binding.filterButton.setOnClickListener {
            searchNearbyLocation()
        }
        binding.refreshLayout.setOnRefreshListener {
            refreshLocation()
        }
        binding.memberCard.binding.actionButton.setOnClickListener {
            findNavController().navigateSafely(FuelStoreFragmentDirections.actionNavFuelStoreToNavFuelProgram())
        }
    }

    private fun initMap() {
        // A controller is fetched from the injected factory for every new view.
        mapView = mapViewFactory.getMapController()
        // The initialize callback redraws pins from the last page data, because pages may have
        // arrived before the map could show markers.
        mapView.initialize(requireContext()) {
            refreshMapPins()
        }
        // Each time this callback fires, the search-area button is shown again;
        // searchThisAreaClick hides it.
        mapView.setOnMapReadyCallback {
            Logger.log("initMap()::mapMoved... make searchThisAreaButton visible")
            binding.addButton.visibility = View.VISIBLE
        }
        mapView.setStoreListener(object : LocationListener {
            override fun onLocationChanged(store: StoreLocation) {
                // The cast requires every StoreLocation the map reports to be a Store; any other
                // type throws ClassCastException.
                this@FuelStoreFragment.showStore(store as Store)
            }
        })
        val mapFragment = mapView.getMapFragment()
        val transaction = childFragmentManager.beginTransaction()
        // Each new view replaces any map fragment already in the container; commit() applies
        // asynchronously.
        transaction.replace(binding.mapContainer.id, mapFragment).commit()
    }

    /**
     * Marks the store on the map and passes it to the same handler the list uses.
     */
    private fun showStore(store: Store) {
        selectedStore = store
        mapView.setSelectedStore(store)
        mapDelegate.onStoreSelected(store)
    }

    private fun observeViewModels() {
        pagesViewModel.getStoresLive().observe(viewLifecycleOwner) {
            if (it != null) {
                ProgressDialogManager.dismissAll()
                findNavController().popBackStack()
            }
        }
        // Only content returned by getContentIfNotHandled is acted on; a null there skips the
        // message.
        pagesViewModel.getErrorData().observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { throwable -> showError(throwable) }
        }
        // The !! makes a null loading value throw; true shows the progress dialog and false
        // dismisses all of them.
        pagesViewModel.getLoadingData().observe(viewLifecycleOwner) { setLoading(it!!) }
        pagesViewModel.getFavoriteStatusData().observe(viewLifecycleOwner) {
            it.getContentIfNotHandled()?.let { store -> showStore(store) }
        }
        // A missing pagesData is treated as an empty map, so map and list are still rebuilt with
        // no stores.
        pagesViewModel.getPageStoresData().observe(viewLifecycleOwner) {
            updatePages(it.pagesData ?: emptyMap(), FuelViewMode.Observation)
        }
        // A present customer fills the greeting; any other Option value pops this screen off the
        // back stack.
        fuelViewModel.customerStateLive.observe(viewLifecycleOwner) {
            if (it is Option.Some) {
                showUserGreeting(it.value as ApplicationUser)
            } else {
                findNavController().popBackStack()
            }
        }
        // The cast requires this stream to carry ErrorResult<PumpResult>; only unhandled events
        // reach onFuelEvent.
        fuelViewModel.navigationEventsLive.observe(viewLifecycleOwner) {
            (it as ErrorResult<PumpResult>).getContentIfNotHandled()?.let { fuelEvent -> onFuelEvent(fuelEvent) }
        }
        // Only the first element of the tier pair drives the member card.
        loyaltyViewModel.tierInfo.observe(viewLifecycleOwner) {
            bindDiscountState(it.first)
        }
    }

    /**
     * Pull-to-refresh path: without permission it stops the spinner at once and asks again on
     * every pull.
     */
    private fun refreshLocation() {
        if (!hasLocationPermission(requireContext())) {
            binding.refreshLayout.isRefreshing = false
            requestLocationPermissions()
            return
        }
        loadUserLocation()
    }

    /**
     * If permission is granted later, handlePermissionsResult loads the location, not this method.
     */
    private fun loadCurrentLocation() {
        if (!hasLocationPermission(requireContext())) {
            if (!locationPermissionPrompted) {
                locationPermissionPrompted = true
                requestLocationPermissions()
            }
            return
        }
        loadUserLocation()
    }

    private fun onFuelEvent(fuelEvent: PumpResult) {
        Logger.log("fuelEvent -> $fuelEvent")
        // WashRoute opens the fuel screen, ExitRoute pops this one, and any other PumpResult is
        // ignored.
        when (fuelEvent) {
            is WashRoute -> findNavController().navigateSafely(
                FuelStoreFragmentDirections.actionNavFuelStoreToNavFuel()
            )

            is ExitRoute -> findNavController().popBackStack()

            else -> {}
        }
    }

    private fun bindDiscountState(fuelDiscountState: FuelDiscountState) {
        binding.memberCard.showFuelDiscount(fuelDiscountState)
    }

    private fun showUserGreeting(user: ApplicationUser) {
        // The string resource is formatted with the user's first name as its argument.
        binding.primaryLabel.text = getString(R.string.fuel_store_greeting, user.firstName)
    }

    /**
     * Launches the permission prompt and starts the location read in the same call without waiting
     * for the answer; unlike loadUserLocation, it sets no timeout and does not touch the refresh
     * spinner.
     */
    private fun searchNearbyLocation() {
        requestLocationPermissions()
        disposables.add(getCurrentLocation(requireContext())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { location ->
                    pagesViewModel.updateUserLocation(location!!.toLatLng())
                    // For NearbyPage, buildMapArea takes the camera bounds from this query's
                    // criteria, not from the stores it returns.
                    pagesViewModel.updatePage(
                        LocationsPage(
                            PageName.NearbyPage,
                            LocationSearchQuery.fromBounds(centeredBounds(regionOf(location.toLatLng())))
                        )
                    )
                },
                { Logger.log("Failed to load location", it) }
            ))
    }

    /**
     * Favourite toggles go to pagesViewModel, which reports through getFavoriteStatusData, and
     * observeViewModels routes that to showStore; the last lambda opens the store details.
     */
    private fun createMapCallbacks(): StoreSelectionListener {
        return StoreActionsHandler(
            { requireContext() },
            { findNavController() },
            { requireActivity() as AppCompatActivity },
            { store: Store, deliveryMode: DeliveryMode -> },
            { store: Store, isFavorite: Boolean ->
                if (isFavorite) {
                    pagesViewModel.addFavoriteStore(store)
                } else {
                    pagesViewModel.removeFavoriteStore(store)
                }
            },
            { store: Store -> navigateToStoreDashboard(store) }
        )
    }

    /**
     * Reuses the last page value so pins appear without waiting for a new query.
     */
    private fun refreshMapPins() {
        if (::mapView.isInitialized) {
            mapView.setMyLocationVisibleOnMap()
        }
        updatePages(
            pagesViewModel.getPageStoresData().value?.pagesData ?: emptyMap(),
            FuelViewMode.MapReady
        )
    }

    /**
     * Map and list take different cuts of the active page: the map gets only fuel stores with
     * mobile payment, the list gets every item plus what withFallbackItem adds. For example, 5
     * items of which 3 sell fuel and 2 of those take mobile payment give 2 markers and 5 store
     * rows. The list is updated even when the map is not yet initialized.
     */
    private fun updatePages(
        pagesData: Map<PageName, List<StoreListItem.StoreItem>>,
        syncSource: FuelViewMode
    ) {
        if (::mapView.isInitialized) {
            // Only stores selling fuel that accept mobile payment are shown on the map
            val fuelStoreItems = pagesData[activeFilter.pageName].orEmpty().filter {
                it.store.hasFuel() && it.fuelStore?.hasMobilePayment() == true
            }
            // selectFirstInRange receives only the filtered map items, not the whole page.
            fuelViewModel.selectFirstInRange(fuelStoreItems)
            mapView.setMarkers(fuelStoreItems.map { it.store })
            // A null result leaves the camera where it is.
            this.buildMapArea(
                activeFilter,
                fuelStoreItems.map { locationOf(it.store) })?.let {
                mapView.setVisibleBounds(it)
            }
        }

        pagesAdapter.stores = (
            pagesData[activeFilter.pageName].orEmpty()
                .withFallbackItem(getFilterDefaults(), activeFilter.pageName, true)
        )
    }

    private fun searchThisAreaClick() {
        searchVisibleArea()
        // Stays hidden until the map's ready callback fires again.
        binding.addButton.visibility = View.INVISIBLE
    }

    /**
     * Read on every access, so it follows the current setup; an empty pages list throws
     * IndexOutOfBoundsException.
     */
    private val activeFilter: LocationsPage get() = pagesViewModel.pagesSetup.pages[0]

    /**
     * The same setup is used for the initial page configuration and when building the list's
     * fallback item.
     */
    private fun getFilterDefaults() = LocationSearchSetup(PageType.MapPage, true)

    private fun searchVisibleArea() {
        Logger.log("searchOnFocusedArea() visibleArea = ${mapView.getVisibleBounds()}")
        // Replaces NearbyPage's criteria with the current camera bounds, so the next update of
        // that page frames the map to exactly these bounds.
        pagesViewModel.updatePage(
            LocationsPage(
                PageName.NearbyPage,
                LocationSearchQuery.fromBounds(mapView.getVisibleBounds())
            )
        )
    }

    /**
     * Other pages take their bounds from the store locations: none gives null, one gives bounds
     * centred on its region, and more start from the first one's region and widen it by every
     * location. With stations A, B and C, regionOf(A) is widened by A, B and C, and fittedBounds
     * then frames all three.
     */
    private fun buildMapArea(locationsPage: LocationsPage, uncachedSpots: List<Location2>): MapBounds? {
        if (locationsPage.pageName == PageName.NearbyPage) {
            return toMapArea(locationsPage.criteria)
        }

        return when (uncachedSpots.size) {
            0 -> {
                return null
            }

            1 -> {
                centeredBounds(regionOf(uncachedSpots[0]))
            }

            else -> {
                var area = regionOf(uncachedSpots[0])
                uncachedSpots.forEach {
                    area = includeLocation(area, it)
                }
                fittedBounds(area)
            }
        }
    }

    // Only square areas can be turned into map bounds
    private fun toMapArea(criteria: SearchCriteria): MapBounds? {
        // Any other criteria or area type gives null; the square's southwest and northeast corners
        // become the region as they are.
        if (criteria is AreaCriteria && criteria.area is SquareArea) {
            val geographicArea = criteria.area as SquareArea
            return DefaultRegion(geographicArea.southWest, geographicArea.northEast)
        }
        return null
    }

    /**
     * Shows the spinner and reads the location with a 5-second limit; success stores the user
     * position and replaces NearbyPage's query with a square around it, and failure or timeout
     * only hides the spinner and logs.
     */
    private fun loadUserLocation() {
        Logger.log("loadUserLocationIntoNearbyTab()")
        binding.refreshLayout.isRefreshing = true
        disposables.add(getCurrentLocation(requireContext())
            .subscribeOn(Schedulers.io())
            .timeout(5000L, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                { location ->
                    pagesViewModel.updateUserLocation(location!!.toLatLng())
                    pagesViewModel.updatePage(
                        LocationsPage(
                            PageName.NearbyPage,
                            LocationSearchQuery.fromBounds(centeredBounds(regionOf(location.toLatLng())))
                        )
                    )
                    binding.refreshLayout.isRefreshing = false
                },
                {
                    binding.refreshLayout.isRefreshing = false
                    Logger.log("loadUserLocationIntoNearbyTab() Failed to load location", it)
                }
            ))
        // Every call, including those the timer makes, schedules the next one, which gives a loop
        // of load, wait 10 seconds, load, until onPause cancels it or the fragment is detached.
        locationTimer?.cancel()
        // Reload the location again after 10 seconds while the fragment is attached
        locationTimer = Timer().apply {
            schedule(object : TimerTask() {
                override fun run() {
                    // isAdded guards requireActivity, which throws once the fragment is detached.
                    if (isAdded) {
                        // Timer runs its task on a background thread, so the reload is posted to
                        // the UI thread, where views may be touched.
                        requireActivity().runOnUiThread {
                            loadUserLocation()
                        }
                    }
                }
            }, 10000L)
        }
    }

    /**
     * Turns on the my-location layer if the map exists, then loads at once, which also restarts
     * the reload loop.
     */
    private fun onLocationPermissionGranted() {
        Logger.log("locationPermissionGranted()")
        if (::mapView.isInitialized) {
            mapView.setMyLocationVisibleOnMap()
        }
        loadUserLocation()
    }

    private fun requestLocationPermissions() {
        // Both fine and coarse are requested, and handlePermissionsResult treats either grant as
        // enough.
        permissionLauncher.launch(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            )
        )
    }

    private fun handlePermissionsResult(result: Map<String, Boolean>) {
        // A key missing from the result counts as denied.
        if (result.getOrDefault(Manifest.permission.ACCESS_FINE_LOCATION, false) ||
            result.getOrDefault(Manifest.permission.ACCESS_COARSE_LOCATION, false)
        ) {
            onLocationPermissionGranted()
        }
        // The repository is told of every result, granted or not, after the local handling.
        permissionsRepository.onPermissionsResult(result)
    }

    private fun showError(throwable: Throwable) {
        // The message text is derived from the throwable by getErrorMessage.
        showMessage(requireActivity(), getErrorMessage(requireContext(), throwable))
    }

    private fun navigateToStoreDashboard(store: Store) {
        // The store is wrapped in a StoreWrapper before being passed as the navigation argument.
        val directions = DashboardFragmentDirections.toStoreDetails()
            .setStoreWrapper(StoreWrapper.wrap(store))
        findNavController().navigateSafely(directions)
    }

    private fun setLoading(it: Boolean) {
        if (it) {
            ProgressDialogManager.show(this.requireActivity())
        } else {
            // dismissAll closes every progress dialog, not only the one the last true opened.
            ProgressDialogManager.dismissAll()
        }
    }
}
