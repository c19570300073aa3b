/*
 * Keeps the store lists for a set of location search pages, one live store list per page, and
 * publishes them to the UI through LiveData. initialize subscribes to the user, and each distinct
 * user rebuilds the pages setup, which removes, restarts or adds a repository observation for each
 * page. Each observation filters the emitted stores and pairs them with the latest user location.
 * It then resolves a fuel store per store concurrently and writes the result under a mutex into a
 * shared map keyed by page type. Favorite and order-store actions run on the IO dispatcher and
 * report loading, errors and selection through their own LiveData.
 */
package com.seltatix.drabelio.feature.location.search

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import cache.ScheduleSource
import com.seltatix.DrabeLioCoreSDK.Models.Store
import entities.DateUtils
import entities.UserProfile
import events.Event
import favorites.BasketTimeUtils
import fuel.FuelRepository
import fuel.FuelStore
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import locations.LocationSearchSetup
import locations.LocationViewItem
import locations.LocationsPage
import locations.LocationsPageType
import locations.SearchMode
import locations.UserLocationInfo
import locations.ValidationMerger
import locations.isAvailable
import logging.Logger
import observation.Observation
import repositories.Resource
import repositories.StoreRepository
import repositories.UserRepository
import requests.FuelStoreRequest
import rx.schedulers.Schedulers
import stores.OrderStoreRepository
import stores.hasFuelStoreFailed
import stores.markFuelStoreFailed
import subjects.StateSubject
import subscriptions.CompositeDisposable

/**
 * The ViewModel's own fields hold all page, store and observation state, and onCleared releases
 * it.
 */
class LocationSearchViewModel(
    private val storeRepository: StoreRepository<Store>,
    private val favoriteStoreRepository: BasketTimeUtils<Store>,
    private val orderStoreRepository: OrderStoreRepository<Store>,
    private val userRepository: UserRepository,
    private val fuelRepository: FuelRepository,
) : ViewModel() {

    private val disposables = CompositeDisposable()
    /**
     * Observations are keyed by page equality, so a page replaced by an unequal copy needs its old
     * entry removed explicitly, which updatePage does.
     */
    private val subscriptions: MutableMap<LocationsPage, Observation> = mutableMapOf()
    /**
     * The default keeps every store. It is applied both to observed emissions and to the one-off
     * fetch in triggerFreshContentLoadingForPage.
     */
    var storeFilter: (Store) -> Boolean = { true }
        private set

    /**
     * Read inside loadStoresForPage on every emission, so initialize must assign it before any
     * observation delivers stores; initialize does so before subscribing to the user.
     */
    lateinit var locationSearchSetup: LocationSearchSetup
    private val mutex = Mutex()
    /**
     * Seeded with Resource.Empty, so store lists emitted before setUserLocation is called are
     * paired with an empty location.
     */
    private val userLocationSubject = StateSubject.create<Resource<DateUtils>>(Resource.Empty)

    /**
     * keep track whether user is searching by it's own location
     */
    private var isUserLocation = true

    /**
     * Holds the current setup so it can be read synchronously from Rx and coroutine threads. The
     * LiveData copy below only mirrors it for observers.
     */
    private val pagesSetupReference: AtomicReference<ValidationMerger> = AtomicReference(
        ValidationMerger()
    )
    private val _pagesSetupLive = MutableLiveData<ValidationMerger>()
    val pagesSetup: ValidationMerger get() = pagesSetupReference.get()
    val pagesSetupLive: LiveData<ValidationMerger> = _pagesSetupLive

    /**
     * this should be used internally only, public access to it is live data
     */
    private val pagesStoresReference: AtomicReference<Map<LocationsPageType, List<LocationViewItem.StoreItem>>> =
        AtomicReference()
    private val pagesStoresLive = MutableLiveData<PagesStoresState>()
    val pagesStoresState: LiveData<PagesStoresState> = pagesStoresLive

    private val fuelStoreResultLive = MutableLiveData<Event<Store>>()
    val fuelStoreResult: LiveData<Event<Store>> get() = fuelStoreResultLive

    private val errorLive = MutableLiveData<Event<Throwable>>()
    val errorEvents: LiveData<Event<Throwable>> get() = errorLive

    private val loadingState = MutableLiveData<Boolean>()
    /**
     * Repeated posts of the same flag, such as two overlapping favorite calls, do not notify
     * observers twice.
     */
    val isLoading: LiveData<Boolean> = Transformations.distinctUntilChanged(loadingState)

    private val favoriteSuccessLive = MutableLiveData<Event<Unit>>()
    val favoriteSuccessEvents: LiveData<Event<Unit>> = favoriteSuccessLive

    private val selectedStoreLive = MutableLiveData<Store>()
    val selectedStore: LiveData<Store> = selectedStoreLive

    private fun pairStoresWithLocation(
        stores: List<Store>,
        location: Resource<DateUtils>
    ) = stores to location

    private suspend fun loadStoreViewItem(
        store: Store,
        locationSearchSetup: LocationSearchSetup,
        location: Resource<DateUtils>
    ): LocationViewItem.StoreItem {
        // A failed fuel lookup yields null instead of an exception, so one bad store does not fail
        // the whole page.
        val fuelStore = fetchFuelStore(store = store)
        return LocationViewItem.StoreItem(
            store,
            locationSearchSetup,
            UserLocationInfo(location.data),
            fuelStore
        )
    }

    fun updatePage(
        locationsPage: LocationsPage,
        isUserLocation: Boolean = true,
    ) {
        this.isUserLocation = isUserLocation
        Logger.debug("updatePage($locationsPage)")
        // Pages are matched by type, not equality. With pages [A(type X), B(type Y)] and a new A'
        // of type X, the result is [A', B]; a type not in the setup throws.
        val newPagesSetup = pagesSetupReference.get()
        val presents = newPagesSetup.pages.any { it.type == locationsPage.type }
        if (!presents) {
            throw IllegalStateException("Provided $locationsPage not present in current $newPagesSetup")
        }
        val newPages = newPagesSetup.pages.map {
            if (it.type == locationsPage.type) locationsPage else it
        }

        val newPagesSetupValue = newPagesSetup.copy(newPages)
        pagesSetupReference.set(newPagesSetupValue)
        _pagesSetupLive.postValue(newPagesSetupValue)

        // Unsubscribes the page object being replaced (A in the example). The later
        // updateObservation then subscribes the new one (A').
        removeObservation(newPagesSetup.pages.first { it.type == locationsPage.type })
        updateObservation(locationsPage)
    }

    private fun removeObservation(pageToRemove: LocationsPage) {
        Logger.debug("removeObservation($pageToRemove)")
        subscriptions.remove(pageToRemove)?.unsubscribe()
    }

    private fun triggerFreshContentLoadingForPage(page: LocationsPage) {
        Logger.debug("triggerFreshContentLoadingForPage($page)")
        // Requests the page's stores with ScheduleSource.ORIGINAL on the IO dispatcher. Any
        // failure is logged as a warning instead of propagating.
        viewModelScope.launch(context = Dispatchers.IO) {
            runCatching {
                val source = storeRepository
                    .getStores(page.query, ScheduleSource.ORIGINAL)
                    .filter { storeFilter(it) }
            }.onFailure {
                Logger.warn(it, "failed to loadPage($page)")
            }.getOrElse {
                emptyList<Store>()
            }
        }
    }

    private fun addObservation(locationsPage: LocationsPage) {
        Logger.debug("addObservation($locationsPage)")
        // The fresh load starts before the repository observation is subscribed.
        triggerFreshContentLoadingForPage(locationsPage)
        val observation =
            storeRepository.observeStores(locationsPage.query)
                .subscribeOn(Schedulers.io())
                .map {
                    filterStores(it)
                }
                .withLatestFrom(
                    userLocationSubject,
                    ::pairStoresWithLocation
                )
                .map {
                    loadStoresForPage(it)
                }
                .subscribe(
                    {
                        updateStoresInPage(
                            locationsPage,
                            it
                        )
                    },
                    {
                        logObservationError(it)
                    }
                )

        // Replaces any existing entry for an equal page without unsubscribing it, so callers
        // remove first, as updateObservation does.
        subscriptions[locationsPage] = observation
    }

    private fun updateObservation(locationsPage: LocationsPage) {
        Logger.debug("updateObservation($locationsPage) remove AND add happens")
        removeObservation(locationsPage)
        addObservation(locationsPage)
    }

    private fun updateStoresInPage(locationsPage: LocationsPage, it: List<LocationViewItem.StoreItem>) {
        // Blocks the Rx subscriber thread so the suspend mutex can be taken from a non-coroutine
        // callback.
        runBlocking {
            updatePageData(locationsPage, it)
        }
    }

    private fun logObservationError(throwable: Throwable) {
        Logger.error(throwable, "Failed to observe stores")
    }

    private fun loadStoresForPage(
        it: Pair<List<Store>, Resource<DateUtils>>
    ): List<LocationViewItem.StoreItem> =
        runBlocking(Dispatchers.IO) {
            it.first.map { store ->
                async {
                    val viewItem = loadStoreViewItem(
                        store,
                        locationSearchSetup,
                        it.second
                    )
                    viewItem
                }
            }.awaitAll()
        }.filter {
            // in fuel mode only stores with an available fuel store are kept
            if (locationSearchSetup.mode == SearchMode.Fuel) {
                val fuelStore = it.fuelStore
                // An item is kept only if its fuel store is non-null and passes isAvailable.
                // Stores whose lookup failed or returned nothing are dropped in fuel mode.
                val isAvailable = fuelStore != null && isAvailable(fuelStore)
                isAvailable
            } else {
                true
            }
        }

    private fun filterStores(it: List<Store>): List<Store> {
        val filtered = it.filter { storeFilter(it) }
        return filtered
    }

    private suspend fun updatePageData(locationsPage: LocationsPage, it: List<LocationViewItem.StoreItem>) {
        Logger.debug("updatePageData($locationsPage, $it)")
        // Serializes read-modify-write of the shared map so concurrent page results do not
        // overwrite each other's entries.
        mutex.withLock {
            // Results from an observation whose page was since replaced or removed arrive here
            // with a page no longer equal to any in the setup, and are discarded.
            if (!isPageInCurrentSetup(locationsPage)) {
                Logger.debug("updatePageData($locationsPage, count = ${it.size}) page is outdated setup is = $pagesSetupLive")
                return
            }

            // Copies the current map before changing it, so the published map instance is never
            // mutated afterwards.
            val newValues = (pagesStoresReference.get() ?: emptyMap()).toMutableMap()
            newValues[locationsPage.type] = it
            Logger.debug("updatePageData($locationsPage, $it) newValue = $newValues")
            pagesStoresReference.set(newValues)
            pagesStoresLive.postValue(PagesStoresState(newValues, isUserLocation))
        }
    }

    /**
     * determines whether updates for the page can be applied,
     * updates for a page that is not in the current pages setup are ignored
     */
    private fun isPageInCurrentSetup(page: LocationsPage): Boolean {
        // Uses full equality, unlike updatePage's type matching. A page with the right type but a
        // different query counts as outdated.
        val inPagesSetup = pagesSetup.pages.any { it == page }
        return inPagesSetup
    }

    /**
     * Updates pages setup
     * cleans unnecessary data for cancelled pages
     * re-subscribe on updated pages
     * @param pagesSetup - new setup
     */
    private fun updatePagesSetup(pagesSetup: ValidationMerger) {
        Logger.debug("updatePagesSetup($pagesSetup)")
        // Captured before the reference is overwritten so the old and new page lists can be
        // compared.
        val oldPagesSetup: ValidationMerger = this.pagesSetup
        val newPages = pagesSetup.pages

        /**
         * Update pages value
         */
        pagesSetupReference.set(pagesSetup)
        _pagesSetupLive.postValue(pagesSetupReference.get())

        /**
         * Dispose unnecessary observations in case of pages count change
         */
        val pagesToDispikse = oldPagesSetup.pages.filterNot { newPages.contains(it) }
        pagesToDispikse.forEach {
            removeObservation(it)
        }

        /**
         * Update pages that already existed
         */
        val pagesToUpdate = oldPagesSetup.pages.filter { newPages.contains(it) }
        pagesToUpdate.forEach {
            updateObservation(it)
        }

        /**
         * Add observation for new pages
         */
        val pagesToAddObservationFor = newPages.filterNot { oldPagesSetup.pages.contains(it) }
        pagesToAddObservationFor.forEach {
            addObservation(it)
        }
    }

    /**
     * passes the setup and observes the user
     *
     * @param pageSetupFactory - called every time the user changes, builds the pages setup
     * from [pagesSetup] and the user
     *
     */
    fun initialize(
        locationSearchSetup: LocationSearchSetup,
        pagesSetup: ValidationMerger,
        pageSetupFactory: (ValidationMerger, Resource<UserProfile>) -> ValidationMerger
    ) {
        // Assigned before subscribing, because the user emission can rebuild pages and start
        // observations right away.
        this.locationSearchSetup = locationSearchSetup
        disposables.add(
            userRepository
                .observeUser()
                .distinctUntilChanged {
                    // Consecutive emissions with the same user id, including two with no user
                    // data, are ignored, so the pages are not rebuilt for them.
                    userIdOf(it)
                }
                .subscribe {
                    // The factory always receives the setup passed to initialize, not the
                    // currently active one, so each user change starts from that base.
                    applyUserUpdate(pageSetupFactory, pagesSetup, it)
                }
        )
    }

    private fun userIdOf(resource: Resource<UserProfile>): String? {
        return resource.data?.userId
    }

    private fun applyUserUpdate(
        userListener: (
            ValidationMerger,
            Resource<UserProfile>
        ) -> ValidationMerger,
        defaultPagesSetup: ValidationMerger,
        it: Resource<UserProfile>
    ) {
        Logger.debug("updatePagesSetup from userUpdate")
        updatePagesSetup(
            userListener(defaultPagesSetup, it)
        )
    }

    fun addFavoriteStore(store: Store) {
        Logger.debug("Add Favorite Store(${store.id})")
        viewModelScope.launch(context = Dispatchers.IO) {
            // Loading is raised inside the coroutine, and the finally block lowers it on both
            // success and failure.
            loadingState.postValue(true)
            try {
                favoriteStoreRepository.setFavorite(store, true)
                // After the favorite is saved, every current page is reloaded.
                refreshAllPages()
            } catch (t: Throwable) {
                publishError(t)
            } finally {
                loadingState.postValue(false)
            }
        }
    }

    fun cacheStore(store: Store) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                orderStoreRepository.setOrderStore(store, ScheduleSource.CACHE_PREFERRED)
                // The selection is set on the main thread, and only after the order store was
                // saved. On failure the error is only logged, and selectedStore keeps its previous
                // value.
                viewModelScope.launch(Dispatchers.Main) {
                    selectedStoreLive.value = store
                }
            } catch (t: Throwable) {
                Logger.logThrowable(t)
            }
        }
    }

    fun removeFavoriteStore(store: Store) {
        Logger.debug("Remove Favorite Store(${store.id})")
        viewModelScope.launch(context = Dispatchers.IO) {
            loadingState.postValue(true)
            try {
                favoriteStoreRepository.setFavorite(store, false)
            } catch (t: Throwable) {
                publishError(t)
            } finally {
                loadingState.postValue(false)
            }
        }
    }

    private suspend fun fetchFuelStore(store: Store): FuelStore? =
        runCatching {
            val scheduleSource =
                if (hasFuelStoreFailed(store)) {
                    ScheduleSource.CACHE
                } else {
                    ScheduleSource.CACHE_PREFERRED
                }

            fuelRepository.getFuelStore(
                FuelStoreRequest(store.storeNumber),
                scheduleSource
            )
        }.onFailure { exception ->
            Logger.warn(exception, "Failed to load fuel store for $store")
            // Records the failure so that the next call for this store takes the CACHE branch
            // above.
            markFuelStoreFailed(store)
        }.getOrNull()

    private fun publishError(throwable: Throwable) {
        errorLive.postValue(Event(throwable))
    }

    private fun refreshAllPages() {
        // Uses the current setup, so pages removed by a user change are not reloaded.
        pagesSetup.pages.forEach(::triggerFreshContentLoadingForPage)
    }

    fun setUserLocation(location: DateUtils) {
        // Affects only store lists emitted after this call, because the location is combined on
        // each store emission.
        userLocationSubject.onNext(Resource.Data(location))
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the user subscription first, so no further setup rebuild can add observations
        // while page observations are being released.
        disposables.clear()
        subscriptions.values.forEach { it.unsubscribe() }
        subscriptions.clear()
    }

    companion object {
        /**
         * Ignores the user and returns the given setup unchanged. Only the first distinct user
         * emission then changes the pages; later ones resubscribe the same pages.
         */
        val defaultPageSetupFactory: (ValidationMerger, Resource<UserProfile>) -> ValidationMerger =
            { pageSetup, _ ->
                pageSetup
            }
    }
}
