/*
 * Hosts a tabbed pager of store-location pages next to a map and a place-search picker, leaving
 * the store selection listener and search setup to subclasses. StorePagesViewModel holds the page
 * setup and the stores for each page. The fragment observes it, rebuilds the tabs when the page
 * count changes, and pushes the current page's stores onto the map as markers and visible bounds.
 * A loaded user location, the search-this-area button and a picked place each replace the Nearby
 * page's criteria through viewModel.updatePage, and the new stores come back through the same
 * observers. The binding, pager and map are built once per fragment instance, while Rx
 * subscriptions are cleared with each destroyed view.
 */
package app.location.stores

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.viewpager.widget.ViewPager
import app.binding.HomeScreenBinding
import app.binding.LocationCardBinding
import app.dialog.ProgressDialog
import events.ErrorResult
import app.location.LocationHelper
import xf.AreaRequest
import xf.FavoriteStoresRequest
import app.location.criteria.RecentsCriteria
import app.location.model.AmenityViewItem
import app.location.model.LocationSearchSetup
import app.location.model.LocationsPage
import app.location.model.PageName
import app.location.model.PagesSetup
import app.location2.Location2
import app.location2.SearchCriteria
import app.location2.StoreLocation
import app.logging.Logger
import app.map.BasketServiceFactory
import app.map.DefaultRegion
import app.map.LocationListener
import app.map.MapBounds
import app.map.MapController
import app.map.MapControllerProvider
import app.map.MapMarker
import app.map.PlacePickerHost
import app.map.StoreSelectionListener
import app.map.extendRegion
import app.map.toLatLng
import app.option.Option
import app.map.toLatLngBounds
import app.map.toRegion
import app.map.withDefaultPadding
import app.map.withRelativePadding
import app.permissions.PermissionsRepository
import app.store2.EmptyRequest
import app.ui.messages.MessageHelper
import app.ui.util.ErrorMessages
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.material.tabs.TabLayout
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.utils.hasLocationPermission
import app.geo.area.SquareArea
import com.seltatix.drabelio.feature.location.search.pages.ListItem
import com.seltatix.drabelio.feature.location.search.pages.PageFragment
import com.seltatix.toolkit.views.EmptyStateView
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription

abstract class LocationSearchFragment : BaseHiltFragment() {

    companion object {
        /**
         * Predefined pages that pair a page name with its criteria: areaPage carries the
         * RecentsPage name and mapPage carries the FavoritesPage name.
         */
        val areaPage = LocationsPage(PageName.RecentsPage, RecentsCriteria)
        val mapPage = LocationsPage(PageName.FavoritesPage, FavoriteStoresRequest)

        /**
         * Starts with EmptyRequest criteria and is the only page in the default setup from
         * createInitialState. The location and area handlers later replace it with a page that has
         * an AreaRequest.
         */
        val nearbyPage = LocationsPage(
            PageName.NearbyPage,
            EmptyRequest
        )

        /**
         * Called only from the log message in onUserLocationLoaded, to report whether the current
         * setup holds nearbyPage.
         */
        private fun containsCurrentPage(pagesSetup: PagesSetup): Boolean {
            return pagesSetup.pages.contains(nearbyPage)
        }

        /**
         * Turns the map's bounds into a square area and wraps it in an AreaRequest, so a visible
         * map region can become the Nearby page's criteria.
         */
        fun MapBounds.toSearchCriteria(): SearchCriteria {
            return toLatLngBounds().toAreaFilter()
        }

        fun SquareArea.toAreaFilter(): AreaRequest {
            return AreaRequest(this)
        }
    }

    /**
     * Supplies the MapController that setupMap builds and attaches as a child fragment.
     */
    @Inject
    lateinit var mapViewFactory: MapControllerProvider

    /**
     * Creates the PlacePickerHost in setupAutoComplete.
     */
    @Inject
    lateinit var autoCompleteViewFactory: BasketServiceFactory

    /**
     * Told of every permission result by permissionLauncher, whether or not location was granted.
     */
    @Inject
    lateinit var permissionsRepository: PermissionsRepository

    /**
     * Inflated once in onCreateView and never reset, so later onCreateView calls return the same
     * views.
     */
    private lateinit var binding: HomeScreenBinding

    private lateinit var autoCompleteView: PlacePickerHost

    private lateinit var mapView: MapController

    /**
     * Holds the location subscriptions. clear() in onDestroyView unsubscribes them but leaves the
     * composite usable for a later view.
     */
    private val disposables = CompositeSubscription()

    private lateinit var adapter: LocationPagerAdapter

    /**
     * Scoped to this fragment and holds the page setup and the store data for each page that the
     * observers render.
     */
    val viewModel by viewModels<StorePagesViewModel>()

    private var selectedStore: StoreLocation? = null

    /**
     * Called by onAttachFragment for each PageFragment child and by onStoreSelected.
     */
    abstract fun selectionListener(): StoreSelectionListener

    /**
     * Read twice, in onCreate for the view model and in setupPager for the adapter.
     */
    abstract fun getSearchSetup(): LocationSearchSetup

    /**
     * Registered as a field initializer because the Activity Result API needs registration before
     * the fragment is created. Either permission counts as granted, so {fine=false, coarse=true}
     * still runs locationPermissionGranted. The repository gets the result afterwards in every
     * case.
     */
    private val permissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
            if (permissions.getOrDefault(ACCESS_FINE_LOCATION, false) || permissions.getOrDefault(
                    ACCESS_COARSE_LOCATION, false
                )) {
                locationPermissionGranted()
            }
            permissionsRepository.onPermissionsResult(permissions)
        }

    /**
     * Each PageFragment child gets the subclass's selection listener as it attaches.
     */
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        if (childFragment is PageFragment) {
            childFragment.submitItem(selectionListener())
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Logger.d("onCreate($savedInstanceState)")
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, before any view exists. createInitialState and
        // getDefaultComparator are open hooks that subclasses can override.
        viewModel.setupPages(
            getSearchSetup(),
            createInitialState(),
            getDefaultComparator()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept across view recreation, so the pager, map, autocomplete and
        // location check are set up only on the first onCreateView, and later calls return the
        // same root. The page observer is bound to each new view lifecycle.
        if (!::binding.isInitialized) {
            // Inflated without a parent, so the root is not attached to container here.
            binding = HomeScreenBinding.inflate(layoutInflater)
            setupPager()
            setupMap()
            setupAutoComplete()
            checkLocationAccess()

        }
        observePages()
        return binding.root
    }

    override fun onDestroyView() {
        // Cancels location requests still in flight, so their callbacks don't touch a destroyed
        // view.
        disposables.clear()
        super.onDestroyView()
    }

    /**
     * Either asks for permission, whose result leads to locationPermissionGranted, or loads the
     * location at once when hasLocationPermission reports access.
     */
    private fun checkLocationAccess() {
        val context = requireContext()
        if (!hasLocationPermission(context)) {
            requestLocationPermissions()
        } else {
            loadUserLocation()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        Logger.d("onSaveInstanceState($outState)")
        super.onSaveInstanceState(outState)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        Logger.d("onViewStateRestored($savedInstanceState)")
        super.onViewStateRestored(savedInstanceState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeViewModel()
    }

    /**
     * Each observer is bound to viewLifecycleOwner. It is registered again for every new view in
     * onViewCreated and stops when that view is destroyed.
     */
    private fun observeViewModel() {
        viewModel.getStoresLive().observe(viewLifecycleOwner) { onNavigateBackResult(it) }
        viewModel.getErrorData().observe(viewLifecycleOwner) { onErrorResult(it) }
        viewModel.getLoadingData().observe(viewLifecycleOwner) { onLoadingResult(it!!) }
        viewModel.getFavoriteStatusData().observe(viewLifecycleOwner) { onStoreResult(it) }

        viewModel.getPageStoresData().observe(viewLifecycleOwner) { onPagesResult(it) }
        viewModel.getFavoriteItemsData().observe(viewLifecycleOwner) { onFilterItemsResult(it) }
    }

    /**
     * A non-null store list closes the progress dialog and navigates up, while a null list is
     * ignored.
     */
    private fun onNavigateBackResult(it: List<Store>?) {
        it?.let {
            ProgressDialog.dismiss()
            findNavController().navigateUp()
        }
    }

    /**
     * Shows the error only when getContentIfNotHandled returns content.
     */
    private fun onErrorResult(it: ErrorResult<Throwable>) {
        it.getContentIfNotHandled()?.let { showError(it) }
    }

    private fun onLoadingResult(isLoading: Boolean) {
        setLoading(isLoading)
    }

    private fun onStoreResult(it: ErrorResult<Store>) {
        it.getContentIfNotHandled()?.let { store ->
            onStoreSelected(store)
        }
    }

    /**
     * Returns early when there are no pages, because getCurrentPage would then index -1. A null
     * pagesData is treated as no stores.
     */
    private fun onPagesResult(state: LocationState) {
        if (viewModel.pagesSetup.pages.isEmpty()) return
        syncStoresOnCurrentTab(state.pagesData ?: emptyMap(), getCurrentPage(), MapEvent.Observation)
    }

    private fun onFilterItemsResult(items: List<AmenityViewItem>?) {
        if (items != null) {
            applyFilterBadge(items)
        }
    }

    private fun observePages() {
        viewModel.pagesSetupLive2.observe(viewLifecycleOwner) {
            updatePages(it)
        }
    }

    /**
     * No pages shows the no-pages text. One page hides the tab bar and shows that page's title in
     * its short form (multiplePagesVisible=false). Two or more pages show the tabs and hide the
     * text.
     */
    private fun updatePages(pagesSetup: PagesSetup) {
        if (pagesSetup.pages.isEmpty()) {
            binding.tabLayout.visibility = View.GONE
            binding.emptyText.visibility = View.VISIBLE
            binding.emptyText.text = getString(StringIds.locationSearchNoPages)
        } else if (pagesSetup.pages.size == 1) {
            binding.tabLayout.visibility = View.GONE
            binding.emptyText.visibility = View.VISIBLE
            binding.emptyText.text =
                getPageTitle(pagesSetup.pages.first().pageName, false)
        } else {
            binding.tabLayout.visibility = View.VISIBLE
            binding.emptyText.visibility = View.GONE
        }
        // Tabs are rebuilt only when the page count changes, for example from one page to two, and
        // titles use the form for several visible pages.
        if (pagesSetup.pages.size != binding.tabLayout.tabCount) {
            binding.tabLayout.removeAllTabs()
            pagesSetup.pages.forEach {
                binding.tabLayout.addTab(
                    binding.tabLayout.newTab()
                        .setText(getPageTitle(it.pageName, true))
                )
            }
        }

        // The adapter gets the page names on every update, whether or not the tabs were rebuilt.
        adapter.setPages(pagesSetup.pages.map { it.pageName })
    }

    private fun setupPager() {
        adapter = LocationPagerAdapter(childFragmentManager, getSearchSetup())
        // Keeps three pages on each side of the current one alive, so PageFragments aren't
        // destroyed while swiping among a few tabs.
        binding.viewPager.offscreenPageLimit = 3
        binding.viewPager.adapter = adapter
        binding.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            // Mirrors a swipe onto the tab bar. The tab listener then moves the pager to the
            // position it already shows.
            override fun onPageSelected(position: Int) {
                binding.tabLayout.selectTab(binding.tabLayout.getTabAt(position))
                // Indexes the setup by pager position, so the pager and pagesSetup must have the
                // same size. Recents and Favorites show the search-this-area button, and Nearby
                // leaves it as it was.
                when (viewModel.pagesSetup.pages[position].pageName) {
                    PageName.RecentsPage -> {
                        binding.searchThisAreaButton.visibility = View.VISIBLE
                    }
                    PageName.FavoritesPage -> {
                        binding.searchThisAreaButton.visibility = View.VISIBLE
                    }
                    PageName.NearbyPage -> {

                    }
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })

        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            // A tap moves the pager with animation and runs onPageSelected with the matching page,
            // which redraws that page's stores on the map and refreshes the filter badge.
            override fun onTabSelected(tab: TabLayout.Tab) {
                binding.viewPager.setCurrentItem(tab.position, true)
                onPageSelected(viewModel.pagesSetup.pages[tab.position])
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }

        })

        // Tapping a filter chip removes that amenity from the view model's filter list.
        binding.recyclerView.adapter = LocationAdapter(object : ItemClickListener {
            override fun onItemClick(item: AmenityViewItem) {
                viewModel.removeFavoriteItem(item)
            }
        })

        // Chips flow in rows starting from the left and wrap onto new rows.
        binding.recyclerView.layoutManager =
            FlexboxLayoutManager(binding.recyclerView.context).apply {
                this.flexDirection = FlexDirection.ROW
                this.justifyContent = JustifyContent.FLEX_START
            }

        binding.searchThisAreaButton.setOnClickListener(this::onSearchThisAreaClick)
        binding.fab.setOnClickListener(this::onUseMyLocationClick)
        binding.filterButton.setOnClickListener(this::onFilterClick)

    }

    private fun isMapVisible(): Boolean {
        return binding.mapContainer.isVisible
    }

    /**
     * Unlike loadCurrentLocation, this request times out after 5000 ms and only logs failures.
     * Results are handled on the main thread.
     */
    private fun loadUserLocation() {
        Logger.d("loadUserLocationIntoNearbyTab()")
        LocationHelper.requestLocationUpdates(requireContext())
            .subscribeOn(Schedulers.io())
            .timeout(5000, TimeUnit.MILLISECONDS)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::onUserLocationLoaded,
                { throwable -> Logger.e(throwable, "loadUserLocationIntoNearbyTab() Failed to load location") }
            )
            .let { disposables.add(it) }
    }

    /**
     * Replaces the Nearby page's criteria with a square area built around the user's position plus
     * default padding, which the view model then searches.
     */
    private fun onUserLocationLoaded(location: Location?) {
        Logger.d("loadUserLocationIntoNearbyTab() loaded = $location updating if default = ${viewModel.pagesSetupLive2.value?.let { containsCurrentPage(it) }}")
        viewModel.updateUserLocation(location!!.toLatLng())
        viewModel.updatePage(
            LocationsPage(
                PageName.NearbyPage,
                location.toLatLng().toRegion().withDefaultPadding().toSearchCriteria()
            )
        )
    }

    /**
     * The default setup holds only the Nearby page with EmptyRequest, so the map keeps its bounds
     * until a location or area arrives.
     */
    open fun createInitialState(): PagesSetup {
        return PagesSetup(nearbyPage)
    }

    /**
     * Asks for both permissions at once, and the launcher callback handles the outcome.
     */
    private fun requestLocationPermissions() {
        permissionLauncher.launch(
            arrayOf(
                ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION
            )
        )
    }

    /**
     * Opens the sheet with the current favourite items, each wrapped as AmenityFilterItem(item,
     * true). The returned list replaces them, and filterIsInstance drops any entry that isn't an
     * AmenityViewItem.
     */
    private fun showFilterSheet() {
        val amenityItems = viewModel.getFavoriteItemsData().value ?: emptyList()
        LocationFilterSheet.newInstance(object : ListCallback {
            override fun onListReady(filterItems: List<*>) {
                viewModel.setFavoriteItems(filterItems.filterIsInstance<AmenityViewItem>())
            }
        }, amenityItems.map { AmenityFilterItem(it, true) })
            .show(childFragmentManager, "LocationFilterBottomSheet")
    }

    private fun setLoading(loading: Boolean) {
        if (loading) {
            ProgressDialog.show(requireActivity())
        } else {
            ProgressDialog.dismiss()
        }
    }

    /**
     * Clamps the pager position to the last page. For example, pager position 2 with two pages
     * returns pages[1]. The list must not be empty, since lastIndex would be -1.
     */
    private fun getCurrentPage(): LocationsPage {
        val lastIndex = viewModel.pagesSetup.pages.size - 1
        val index = Math.min(lastIndex, binding.viewPager.currentItem)
        return viewModel.pagesSetup.pages[index]
    }

    private fun setupMap() {
        // Runs once per fragment because the binding persists. The initialize callback draws the
        // current page's stores through refreshMap.
        mapView = mapViewFactory.getMapController()
        mapView.initialize(requireContext()) {
            refreshMap()
        }
        // Each time the controller calls this, the search-this-area button becomes visible again,
        // including after onSearchAreaClicked hid it.
        mapView.setOnMapReadyCallback {
            Logger.d("initMap()::mapMoved... make searchThisAreaButton visible")
            binding.searchThisAreaButton.visibility = View.VISIBLE
        }
        // Each StoreLocation the controller reports is cast to Store and handled like a user
        // selection.
        mapView.moveCamera(object : LocationListener {
            override fun onLocationChanged(store: StoreLocation) {
                onStoreSelected(store as Store)
            }
        })

        // Replace any map fragment left over from an earlier view
        val existingMapFragment = childFragmentManager.findFragmentByTag("LocationSearchMapFragmentTag")
        val transaction = childFragmentManager.beginTransaction()
        if (existingMapFragment != null) {
            transaction.remove(existingMapFragment)
        }
        // The tag lets a later setup find and remove this fragment. commit() is asynchronous, so
        // the map fragment is attached after this method returns.
        transaction.add(IdIds.mapFragmentContainer, mapView.getMapFragment(), "LocationSearchMapFragmentTag").commit()
    }

    /**
     * Turns on the my-location layer before the page check, so it shows even with no pages. Stores
     * come from the current LiveData value rather than a new emission.
     */
    private fun refreshMap() {
        this.mapView.setMyLocationVisibleOnMap(true)
        if (viewModel.pagesSetup.pages.isEmpty()) return
        val pageData = viewModel.getPageStoresData().value
        syncStoresOnCurrentTab(
            pageData?.pagesData ?: emptyMap(),
            getCurrentPage(),
            MapEvent.MapReady
        )
    }

    /**
     * Reuses an existing picker host, and adds its fragment only when it isn't already added, so
     * the same instance is never added twice.
     */
    private fun setupAutoComplete() {
        if (!::autoCompleteView.isInitialized) {
            autoCompleteView = autoCompleteViewFactory.create(requireContext())
        }

        autoCompleteView.onPlaceSubmitted(getString(StringIds.locationSearchHint))
        autoCompleteView.setPlaceCallback(object : PlacePickerHost.PlaceCallback {
            override fun onPlaceResolved(place: MapMarker) {
                onSelectedPlace(place)
            }
        })

        val frag = autoCompleteView.fragment
        if (!frag.isAdded) {
            childFragmentManager.beginTransaction()
                .replace(IdIds.autocompleteContainer, frag)
                .commit()
        }
    }

    private fun showError(throwable: Throwable) {
        MessageHelper.showMessage(requireActivity(), ErrorMessages.getErrorMessage(requireContext(), throwable))
    }

    private fun onSearchThisAreaClick(view: View) {
        onSearchAreaClicked()
    }

    private fun onUseMyLocationClick(view: View) {
        loadCurrentLocation()
    }

    private fun onFilterClick(view: View) {
        showFilterSheet()
    }

    /**
     * Asks for permission on every tap and subscribes at once without waiting for the answer and
     * without a timeout. Failures are only logged.
     */
    private fun loadCurrentLocation() {
        requestLocationPermissions()

        LocationHelper.requestLocationUpdates(requireContext())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                this::onCurrentLocationLoaded,
                this::logCurrentLocationError
            )
            .let { disposables.add(it) }
    }

    /**
     * Makes the same user-location and Nearby page update as onUserLocationLoaded.
     */
    private fun onCurrentLocationLoaded(location: Location?) {
        viewModel.updateUserLocation(location!!.toLatLng())
        viewModel.updatePage(
            LocationsPage(
                PageName.NearbyPage,
                location.toLatLng().toRegion().withDefaultPadding().toSearchCriteria()
            )
        )
    }

    private fun logCurrentLocationError(throwable: Throwable) {
        Logger.d("Failed to load location", throwable)
    }

    /**
     * The map may not exist yet when permission arrives, so the my-location layer is turned on
     * only after setupMap has run. The location is loaded either way.
     */
    fun locationPermissionGranted() {
        Logger.d("locationPermissionGranted()")
        if (::mapView.isInitialized) {
            mapView.setMyLocationVisibleOnMap(true)
        }
        loadUserLocation()
    }

    /**
     * Stores the selection, restyles the map for it, then tells the subclass's listener. mapView
     * must already be set by setupMap.
     */
    private fun onStoreSelected(store: Store) {
        selectedStore = store
        mapView.setMapStyle(store)
        selectionListener().onStoreSelected(store)
    }

    /**
     * Does nothing until setupMap has run, and syncSource is used only in the log. A page missing
     * from pagesData gets an empty marker list, and the bounds change only when
     * toMapAreaForLocations returns non-null.
     */
    private fun syncStoresOnCurrentTab(
        pagesData: Map<PageName, List<ListItem.StoreItem>>,
        currentPage: LocationsPage,
        syncSource: MapEvent
    ) {
        Logger.d("syncStoresOnCurrentTabWithMap([data=...], ${currentPage.pageName}, $syncSource) ${::mapView.isInitialized}")

        if (::mapView.isInitialized) {
            val stores = pagesData[currentPage.pageName] ?: emptyList()
            val locations =
                stores.map {
                    it.store
                }
            mapView.setMarkers(locations)
            val area = toMapAreaForLocations(currentPage, locations.map { it.toLatLng() })
            area?.let { mapView.setVisibleBounds(it) }
        }
    }

    /**
     * Chips, badge and filter button appear only on the Nearby page, and any other page empties
     * the chips and hides both. The badge shows the count, for example 3 for three items, and is
     * hidden at zero while the button stays visible.
     */
    private fun applyFilterBadge(items: List<AmenityViewItem>) {
        when (getCurrentPage().pageName) {
            is PageName.NearbyPage -> {
                // The cast relies on setupPager having installed a LocationAdapter.
                binding.recyclerView.adapter.run {
                    (this as LocationAdapter).setItems(items)
                }
                binding.filterBadgeText.text = items.size.toString()
                binding.filterBadgeText.isVisible = items.isNotEmpty()
                binding.filterButton.isVisible = true
            }
            else -> {
                binding.recyclerView.adapter.run {
                    (this as LocationAdapter).setItems(emptyList())
                }
                binding.filterBadgeText.isVisible = false
                binding.filterButton.isVisible = false
            }
        }
    }

    /**
     * Open hooks with defaults: the view model's page setup factory, empty no-op customizers, and
     * the page name's name property as its title.
     */
    open fun getDefaultComparator(): (PagesSetup, Option) -> PagesSetup {
        return StorePagesViewModel.getDefaultPageSetupFactory()
    }

    open fun getEmptyStateCustomizer(): (EmptyStateView, ListItem.NoStoresItem, StoreSelectionListener) -> Unit {
        return { _, _, _ -> }
    }

    open fun getStoreItemCustomizer(): (LocationCardBinding, ListItem.StoreItem, StoreSelectionListener) -> Unit {
        return { _, _, _ -> }
    }

    open fun getPageTitle(pageName: PageName, multiplePagesVisible: Boolean): String {
        return pageName.name
    }

    /**
     * Bounds of the square area an area filter searches in, if any
     */
    private fun toMapBounds(criteria: SearchCriteria): MapBounds? {

        // Only an AreaRequest over a SquareArea gives bounds. The Nearby page's starting
        // EmptyRequest yields null, so the map keeps its current bounds.
        if (criteria is AreaRequest && criteria.area is SquareArea) {
            val location = criteria.area as SquareArea
            return location.run {
                DefaultRegion(
                    southWest,
                    northEast
                )
            }
        }
        return null
    }

    // Nearby shows its search area; other pages fit the map to their stores
    private fun toMapAreaForLocations(
        currentPage: LocationsPage,
        locations: List<Location2>
    ): MapBounds? {
        // No stores returns null and leaves the bounds unchanged. One store gives its region with
        // default padding. Two or more start from the first store's region, fold each store in
        // through extendRegion, then add relative padding.
        if (currentPage.pageName == PageName.NearbyPage) {
            return toMapBounds(currentPage.criteria)
        } else {
            return when (locations.size) {
                0 -> {
                    return null
                }
                1 -> {
                    return locations[0].toRegion().withDefaultPadding()
                }
                else -> {
                    locations.fold(locations[0].toRegion()) { region: DefaultRegion, location: Location2 ->
                        return@fold region.extendRegion(location)
                    }.withRelativePadding()
                }
            }
        }
    }

    /**
     * The marker is always added. With the map showing, the search uses the map's visible bounds
     * rather than the place. Otherwise it uses the place's region, and a place without a region
     * starts no search.
     */
    private fun onSelectedPlace(place: MapMarker) {
        Logger.d("onPlaceSelected($place)")
        this.mapView.addMarker(place)
        if (isMapVisible()) {
            searchOnFocusedArea()
        } else {
            place.region?.let {
                searchInArea(it.toLatLngBounds())
            }
        }
    }

    /**
     * Builds Nearby criteria from the map's visible bounds, marks the update as not the user's
     * location, then selects the first tab.
     */
    private fun searchOnFocusedArea() {
        Logger.d("searchOnFocusedArea() visibleArea = ${this.mapView.getVisibleBounds()}")

        viewModel.updatePage(
            LocationsPage(
                PageName.NearbyPage,
                mapView.getVisibleBounds().toSearchCriteria()
            ),
            isUserLocation = false
        )

        updateTabSelection()
    }

    private fun onSearchAreaClicked() {
        searchOnFocusedArea()
        binding.searchThisAreaButton.visibility = View.INVISIBLE
    }

    private fun searchInArea(area: SquareArea) {
        Logger.d("searchInArea($area)")
        viewModel.updatePage(
            LocationsPage(
                PageName.NearbyPage,
                area.toAreaFilter()
            ), isUserLocation = false
        )
        updateTabSelection()
    }

    /**
     * Selects tab 0 whatever page it holds, and does nothing when there are no tabs.
     */
    private fun updateTabSelection() {
        if (binding.tabLayout.tabCount > 0) {
            binding.tabLayout.selectTab(binding.tabLayout.getTabAt(0))
        }
    }

    /**
     * Takes the page from the tapped tab rather than from the pager, and reads stores and filter
     * items from the current LiveData values.
     */
    private fun onPageSelected(locationsPage: LocationsPage) {
        Logger.d("onPageSelected($locationsPage)")

        syncStoresOnCurrentTab(
            viewModel.getPageStoresData().value?.pagesData ?: emptyMap(),
            locationsPage,
            MapEvent.PageSelected
        )
        val filterData = viewModel.getFavoriteItemsData().value ?: emptyList()
        applyFilterBadge(filterData)
    }

}
