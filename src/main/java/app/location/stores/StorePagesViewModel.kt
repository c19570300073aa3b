/*
 * Keeps the set of store-list pages for a location search and the sorted, filtered stores shown on
 * each page, and exposes both through LiveData. setupPages subscribes to the user stream and turns
 * each distinct user into a PagesSetup. updatePagesSetup compares that setup with the previous one
 * and starts or stops one Rx subscription per page. Each subscription asks the repository to load
 * its page, then turns every store list it emits into StoreItems with fuel-store data, the latest
 * user location and the favorite amenities applied. Results are merged into a per-page map under a
 * mutex and posted as a LocationState.
 */
package app.location.stores

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope

import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.feature.location.search.pages.ListItem
import com.seltatix.drabelio.feature.location.search.pages.PageType

import app.carwash.FuelRepository
import app.carwash.FuelStore
import app.location.model.AmenityViewItem
import app.location.model.LocationSearchSetup
import app.location.model.LocationsPage
import app.location.model.PageName
import app.location.model.PagesSetup
import app.location.model.StoreExtra
import app.location.model.isCarWash
import app.location2.Location2
import app.location2.UserProfile
import app.option.Option
import app.option.StoreDataSource
import app.option.UserRepository
import app.repository.ResponseCallback
import app.store2.addFuelStoreFlag
import app.store2.hasFuelStoreFlag
import app.store2.supportsAppStore
import app.store2.toAndroidLocation
import delivery.FetchPolicy
import events.ErrorResult
import criteria.DeliveryCriteria
import criteria.PickupCriteria
import criteria.StoreIdCriteria
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import rx.Subscription
import rx.schedulers.Schedulers
import rx.subjects.BehaviorSubject
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

import java.util.concurrent.atomic.AtomicReference

/**
 * State holder for pages containing store lists.
 * Tracks the pages setup and the store data of each page.
 */

class StorePagesViewModel(private val storeRepository: StoreDataSource,
                          private val favoriteStoreRepository: ResponseCallback,
                          private val userRepository: UserRepository,
                          private val fuelRepository: FuelRepository,
) : ViewModel() {

    /**
     * Holds the user subscription made in setupPages; onCleared clears it together with the
     * per-page subscriptions.
     */
    private val disposables = CompositeSubscription()
    /**
     * Must be set by setupPages before any page is observed, because the mapping in addObservation
     * reads it for every store list.
     */
    lateinit var locationSearchSetup: LocationSearchSetup

    /**
     * Holds one live store subscription per page, keyed by LocationsPage equality; a page whose
     * criteria change becomes a different key, which is why updatePage removes the old page object
     * explicitly.
     */
    private val observations = LinkedHashMap<LocationsPage, Subscription>()
    /**
     * Serializes updatePageData so that emissions from different pages cannot overwrite each
     * other's entry in pageStores.
     */
    private val searchMutex = Mutex()

    /**
     * Starts as Option.None so that withLatestFrom in addObservation has a value from the start
     * and store emissions are not dropped while no location is known.
     */
    private val userLocationSubject = BehaviorSubject.create<Option>(Option.None)
    /**
     * Set by updatePage and attached to every LocationState posted afterwards, for all pages.
     */
    private var isUserLocation = true

    /**
     * Source of truth for the current pages; the LiveData below only mirrors it for observers.
     */
    private val pagesSetupState = AtomicReference(PagesSetup())
    private val pagesSetupLive = MutableLiveData<PagesSetup>()
    private val pagesSetupData: LiveData<PagesSetup> = pagesSetupLive

    /**
     * Null until the first page reports stores; each update copies the map and replaces it whole,
     * so readers never see a half-updated map.
     */
    private val pageStores = AtomicReference<Map<PageName, List<ListItem.StoreItem>>>()
    private val pageStoresLive =  MutableLiveData<LocationState>()
    private val pageStoresData: LiveData<LocationState> = pageStoresLive

    private val favoriteStatusLive = MutableLiveData<ErrorResult<Store>>()
    private val favoriteStatusData: LiveData<ErrorResult<Store>> = favoriteStatusLive

    private val errorLive = MutableLiveData<ErrorResult<Throwable>>()
    private val errorData: LiveData<ErrorResult<Throwable>> = errorLive

    private val loadingLive = MutableLiveData<Boolean>()
    /**
     * Consecutive equal values are dropped, so observers see only changes between loading and
     * idle.
     */
    private val loadingData = loadingLive.distinctUntilChanged()

    private val storesLive = MutableLiveData<List<Store>>()
    private val storesData: LiveData<List<Store>> = storesLive
    private val userLocationLive = MutableLiveData<Option>()
    private val userLocationData: LiveData<Option> = userLocationLive

    private val favoriteItemsLive = MutableLiveData<List<AmenityViewItem>?>()
    private val favoriteItemsData = favoriteItemsLive

    /**
     * Relies on LocationsPage equality, so a page whose criteria have been replaced by updatePage
     * no longer counts as current.
     */
    private fun isPageCurrent(page: LocationsPage): Boolean {
        return page in pagesSetupState.get().pages
    }

    private fun emitError(throwable: Throwable) {
        errorLive.postValue(ErrorResult(throwable))
    }

    /**
     * cachePreferred selects CACHE_PREFERRED instead of ORIGINAL for every page in the current
     * setup.
     */
    private fun refreshAllPages(cachePreferred: Boolean = false) {
        pagesSetupState.get().pages.forEach {
            refreshPageContent(it, cachePreferred)
        }
    }

    /**
     * Returns null when loading fails and flags the store, so that later calls for it use the
     * CACHE policy instead of CACHE_PREFERRED.
     */
    private suspend fun loadFuelStore(store :Store): FuelStore? {
        return try {
            val policy = if (store.hasFuelStoreFlag()) FetchPolicy.CACHE else FetchPolicy.CACHE_PREFERRED
            fuelRepository.getFuelStore(StoreIdCriteria(store.storeNumber), policy)
        } catch (e: Throwable) {
            Timber.e(e, "Failed to load fuel store for $store")
            store.addFuelStoreFlag()
            null
        }
    }

    private fun refreshPageContent(page: LocationsPage, cachePreferred: Boolean = false)  {
        Timber.d("triggerFreshContentLoadingForPage($page)")
        val fetchPolicy = if (cachePreferred) {
            FetchPolicy.CACHE_PREFERRED
        } else FetchPolicy.ORIGINAL
        // Runs on the IO dispatcher, so the call returns at once and the load completes in the
        // background.
        viewModelScope.launch(Dispatchers.IO) {
             try {
                 // The result is not used here. Page items reach the UI only through the
                 // observeStores stream set up in addObservation. Failures are logged and never
                 // posted to errorLive.
                 storeRepository.loadPage(page.criteria, fetchPolicy)
            } catch (e: Throwable) {
                Timber.e(e, "failed to loadPage($page)")
                emptyList<Store>()
            }

        }
    }

    /**
     * A page with no subscription is ignored; the subscription is taken out of the map before it
     * is unsubscribed.
     */
    private fun removeObservation(pageToRemove: LocationsPage) {
        Timber.d("removeObservation($pageToRemove)")
        val subscription = observations.remove(pageToRemove)
        subscription?.unsubscribe()
    }

    /**
     * Resubscribing also calls refreshPageContent, so a kept page is reloaded with ORIGINAL.
     */
    private fun updateObservation(locationsPage: LocationsPage) {
        Timber.d("updateObservation($locationsPage) remove AND add happens")
        removeObservation(locationsPage)
        addObservation(locationsPage)
    }

    /**
     * The user location is passed on only when an Option.Some is present; otherwise StoreExtra
     * gets null and the store sorts as distance 0.
     */
    private suspend fun buildLocationSearchPage(store: Store,
                                                locationSearchSetup: LocationSearchSetup,
                                                userLocation: Option): ListItem.StoreItem {
        val fuelStore = loadFuelStore(store)
        return ListItem.StoreItem(store, locationSearchSetup, StoreExtra((userLocation as? Option.Some)?.value as Location2?), fuelStore)
        }

    private suspend fun updatePageData(page: LocationsPage, stores: List<ListItem.StoreItem>) {
        Timber.d("updatePageData($page, $stores)")

        // Use the mutex to prevent concurrent updates
        searchMutex.lock()
        try {
            // Skip pages that are no longer part of the current setup
            if (!isPageCurrent(page)) {
                Timber.d("updatePageData($page, count = ${stores.size}) page is outdated setup is = $pagesSetupData")
                return
            }

            // Example: with the map {A: [s1]}, an update for page B with [s2] gives {A: [s1], B:
            // [s2]}; a later update for A replaces only A's list.
            val currentStores = (pageStores.get() ?: emptyMap()).toMutableMap()
            currentStores[page.pageName] = stores
            Timber.d("updatePageData($page, $stores) newValue = $currentStores")
            pageStores.set(currentStores)
            pageStoresLive.postValue(LocationState(currentStores, isUserLocation))
        } finally {
            searchMutex.unlock()
        }
    }

    /**
     * Example: old pages [A, B] and new pages [B, C] unsubscribe A, resubscribe and reload B, and
     * add C. The new setup is stored first, so late emissions for A are skipped by isPageCurrent.
     */
    private fun updatePagesSetup(pagesSetup: PagesSetup) {
        Timber.d("updatePagesSetup($pagesSetup)")
        val oldPages = pagesSetupState.get().pages
        val newPages = pagesSetup.pages
        pagesSetupState.set(pagesSetup)
        pagesSetupLive.postValue(pagesSetupState.get())

        val toUnobserve = oldPages.filter { it !in newPages }
        toUnobserve.forEach {
            removeObservation(it)
        }

        val toUpdate = oldPages.filter { it in newPages }
        toUpdate.forEach {
            updateObservation(it)
        }

        val toObserve = newPages.filter { it !in oldPages }
        toObserve.forEach {
            addObservation(it)
        }
    }

    private fun addObservation(locationsPage: LocationsPage) {
        Timber.d("addObservation($locationsPage)")

        // Trigger a fresh load, then observe the page's stores
        refreshPageContent(locationsPage)
        val initial = storeRepository.observeStores(locationsPage.criteria)

        // withLatestFrom pairs each store list with the latest location but does not fire when
        // only the location changes; distances are refreshed only when the stores emit again,
        // which updateUserLocation triggers on the first location.
        initial.subscribeOn(Schedulers.io())
            .withLatestFrom(userLocationSubject) { stores, loc -> Pair(stores, loc) }
            .map { pair ->
                runBlocking(Dispatchers.IO) {
                    // Fuel stores are loaded concurrently, one async per store, and runBlocking
                    // holds this IO thread until all of them are done.
                    val deferredItems = pair.first.map { store ->
                        async { buildLocationSearchPage(store, locationSearchSetup, pair.second) }
                    }

                    // On the search page a car wash always passes; delivery and pickup pages keep
                    // every store; otherwise a store needs every favorite amenity name in its
                    // services. Example: favorites [A, B] with services [A] drop the store, while
                    // a null or empty favorites list keeps it.
                    val filtered = deferredItems.awaitAll().filter {
                        val carWash = if (locationSearchSetup.screen == PageType.SearchPage) it.fuelStore?.isCarWash() == true else false
                        val isAmenityBased = locationsPage.criteria is DeliveryCriteria || locationsPage.criteria is PickupCriteria

                        val userSelected = getFavoriteItemsData().value?.all { item ->
                            it.fuelStore?.services?.contains(item.name) == true
                        } ?: true
                        carWash || isAmenityBased || userSelected

                    }

                    // Stores supporting the app first, then nearest first
                    filtered.sortedWith { firstItem, secondItem ->
                        val appSupportOrder = compareValues(secondItem.store.supportsAppStore(), firstItem.store.supportsAppStore())
                        // compareValues takes the second item first, so true sorts before false
                        // and an app-supporting store always comes before one that is not.
                        if (appSupportOrder != 0) {
                            appSupportOrder
                        } else {
                            // A missing user location counts as 0.0 miles, which places such items
                            // ahead of any measured distance among stores with equal app support.
                            val location1 = firstItem.storeExtra.userLocation
                            val dist1 = location1?.let { firstItem.store.milesToLocation(it.toAndroidLocation) } ?: 0.0
                            val location2 = secondItem.storeExtra.userLocation
                            val dist2 = location2?.let { secondItem.store.milesToLocation(it.toAndroidLocation) } ?: 0.0

                            compareValues(dist1, dist2)
                        }
                    }
                }
            }
            .subscribe({ stores ->
                runBlocking {
                    // The page data is posted through updatePageData, which blocks this Rx thread
                    // until the mutex is acquired.
                    updatePageData(locationsPage, stores!!)
                }
            }, { throwable -> Timber.w(throwable, "Failed to observe stores") })
            .let { observations[locationsPage] = it }
    }

    // MARK: - Favorite stores
    fun addFavoriteStore(store: Store) {
        Timber.d("Add Favorite Store(${store.getId()})")

        // Marks the store as a favorite, then reloads every page with ORIGINAL; failures go to
        // errorLive. refreshAllPages only launches the loads, so loading turns false before page
        // data arrives.
        viewModelScope.launch(Dispatchers.IO) {
            loadingLive.postValue(true)
            try {
                favoriteStoreRepository.onResponseParsed(store, true)
                refreshAllPages()
            } catch (throwable: Throwable) {
                emitError(throwable)
            } finally {
                loadingLive.postValue(false)
            }
        }
    }
    /**
     * Same flow as addFavoriteStore, with false passed to the repository.
     */
    fun removeFavoriteStore(store: Store) {
        Timber.d("Remove Favorite Store(${store.getId()})")
        viewModelScope.launch(Dispatchers.IO) {
            loadingLive.postValue(true)
            try {
                favoriteStoreRepository.onResponseParsed(store, false)
                refreshAllPages()
            } catch (throwable: Throwable) {
                emitError(throwable)
            } finally {
                loadingLive.postValue(false)
            }

        }
    }

    fun getStoresLive(): LiveData<List<Store>> {
        return storesData
    }

    fun getErrorData(): LiveData<ErrorResult<Throwable>> {
        return errorData
    }


    /**
     * The filter in addObservation reads this value synchronously each time a page's stores pass
     * through it.
     */
    fun getFavoriteItemsData(): LiveData<List<AmenityViewItem>?> = favoriteItemsData

    fun getLoadingData() = loadingData

    fun getPageStoresData(): LiveData<LocationState> {
        return pageStoresData
    }

    fun getUserLocationData(): LiveData<Option> {
        return userLocationData
    }

    val pagesSetupLive2: LiveData<PagesSetup>
        get() = pagesSetupData

    /**
     * Reads the atomic state directly, so it reflects an update before the posted LiveData value
     * arrives.
     */
    val pagesSetup: PagesSetup
        get() = pagesSetupState.get()

    fun getFavoriteStatusData(): LiveData<ErrorResult<Store>> {
        return favoriteStatusData
    }

    /**
     * Each distinct user id, including a missing user, rebuilds the setup from the pagesSetup
     * passed here rather than from the current one; the factory can tailor the pages to the user.
     */
    fun setupPages(locationSearchSetup: LocationSearchSetup,
                   pagesSetup: PagesSetup,
                   pageSetupFactory: (PagesSetup, Option) -> PagesSetup) {
        this.locationSearchSetup = locationSearchSetup
        disposables.add(userRepository.observeUser().distinctUntilChanged { it.user?.userId }.subscribe {
            Timber.d("updatePagesSetup from userUpdate")
            updatePagesSetup(pageSetupFactory(pagesSetup, it.user?.let { user -> Option.Some(user) } ?: Option.None))
        })
    }

    fun updateUserLocation(location: Location2) {
        // Only the change from no location to a first location reloads the pages; later locations
        // are used by the next store emission.
        val wasNone = userLocationSubject.value is Option.None
        userLocationSubject.onNext(Option.Some(location))
        if (wasNone) {
            Timber.d("setUserLocation() - First location set, refreshing all pages to update distances")
            pagesSetupState.get().pages.forEach {
                refreshPageContent(it)
            }
        }
    }

    // ------------------ Amenities ---------------------

    fun removeFavoriteItem(item: AmenityViewItem) {
        // Removes every entry equal to item; if no list was set, null is posted. postValue applies
        // the value asynchronously, unlike setFavoriteItems, which sets it at once and so must run
        // on the main thread.
        val list = favoriteItemsLive.value?.filter {
            it != item
        }
        favoriteItemsLive.postValue(list)
        refreshAllPages(true)
    }

    fun setFavoriteItems(list: List<AmenityViewItem>) {
        favoriteItemsLive.value = list
        refreshAllPages(true)
    }

    // -------------------- Updating pages------------------------
    fun updatePage(locationsPage: LocationsPage, isUserLocation: Boolean = true) {
        // Stored even when the update below is skipped.
        this.isUserLocation = isUserLocation
        val currentSetup = pagesSetupState.get()
        val existingPage = currentSetup.pages.find { it.pageName == locationsPage.pageName }
        // Nothing happens when no page has this name or when its criteria are equal to the new
        // ones.
        if (existingPage == null || existingPage.criteria == locationsPage.criteria) {
            Timber.d("updatePage: criteria unchanged, skipping update")
            return
        }

        // Keeps the page order and puts the new page at the position of the old one.
        val updatedPages = currentSetup.pages.map { page ->
            if (page.pageName == locationsPage.pageName) {
                locationsPage
            } else {
                page
            }
        }
        val newSetup = currentSetup.copy(updatedPages)
        pagesSetupState.set(newSetup)
        pagesSetupLive.postValue(newSetup)
        // The old page object is a different key from the new one, so it is removed here;
        // updateObservation then finds nothing to remove, subscribes the new page and reloads it.
        removeObservation(existingPage)
        updateObservation(locationsPage)
    }

    /**
     * Stops the user subscription and every page subscription; the framework cancels coroutines in
     * viewModelScope.
     */
    override fun onCleared() {
        super.onCleared()
        disposables.clear()
        observations.values.forEach { it.unsubscribe() }
        observations.clear()
    }

    companion object {
        /**
         * Returns the given setup unchanged and ignores the user.
         */
        private val DEFAULT_PAGE_SETUP_FACTORY: (PagesSetup, Option) -> PagesSetup = { pageSetup, _ -> pageSetup }
        fun getDefaultPageSetupFactory(): (PagesSetup, Option) -> PagesSetup = DEFAULT_PAGE_SETUP_FACTORY
    }
}
