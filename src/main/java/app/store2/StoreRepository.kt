/*
 * Resolves lists of stores for a session criteria object, serving them from in-memory maps or
 * fetching them through the gateway and converting each RestaurantResponse into a Store. Public
 * getters go through getStores, which checks the caches, and otherwise go through loadStores, the
 * fetch helpers and updateInMemoryCache. updateInMemoryCache indexes each store by id and number
 * and pushes the list to that criteria's BehaviorSubject, which observeStores hands out. The cache
 * object is shared by every instance of this class. Network fetches block the calling thread
 * through runBlocking. Favorite changes are written to StoreManager, then every affected criteria
 * is refreshed in the background.
 */
package app.store2

import android.location.Location
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.gson.Gson
import com.seltatix.DrabeLioCoreSDK.Models.Address
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.libs.drabelio.api.models.RestaurantResponse
import com.seltatix.libs.drabelio.api.models.RestaurantsResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import rx.Observable
import rx.subjects.BehaviorSubject
import timber.log.Timber
import app.ordering.StoreManager
import java.util.Collections
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import app.location2.OrderingContext
import app.location2.StoreLocation
import app.location2.UserSessionProperty
import org.json.JSONException
import app.dashin.DrabeLioGateway
import app.option.StoreDataSource
import app.repository.AccountService
import app.repository.ResponseCallback
import delivery.FetchPolicy
import app.geo.area.CircleArea
import app.geo.area.SquareArea
import xf.AreaRequest
import xf.FavoriteStoreRequest
import xf.FavoriteStoresRequest
import xf.StoreIdRequest

class StoreRepository(
    private val restaurantRepository: DrabeLioGateway,
    private val favoriteStoreNumberRepository: FavoriteStoreNumberRepository,
    private val userRepository: AccountService,
    private val excludeUnavailable: Boolean
) : StoreDataSource,
    ResponseCallback {
    /**
     * Kotlin object, so these maps live once per process and are shared by all repository
     * instances; each map is wrapped with Collections.synchronizedMap, but iterating criteriaCache
     * still needs an explicit lock on it.
     */
    private object WeakCache {
        val storesById: MutableMap<String, Store> = Collections.synchronizedMap(HashMap<String, Store>())
        val storesByNumber: MutableMap<String, Store> = Collections.synchronizedMap(HashMap<String, Store>())
        /**
         * LinkedHashMap keeps criteria in insertion order, so notifyStoreChanged refreshes them in
         * the order they were first cached or observed.
         */
        val criteriaCache: MutableMap<UserSessionProperty, BehaviorSubject<List<Store>>> =
            Collections.synchronizedMap(LinkedHashMap<UserSessionProperty, BehaviorSubject<List<Store>>>())
    }

    private val scope = CoroutineScope(Dispatchers.IO)

    /**
     * Runs asynchronously on the IO scope and returns at once, so callers see the refreshed
     * subjects only later.
     */
    private fun notifyStoreChanged(store: StoreLocation) {
        Timber.d("notifyStoreChanged(${store.id})")
        scope.launch {

            // Copies the map under its lock so that the slow refreshes below run without holding
            // the lock, and so that updateInMemoryCache inserting new keys cannot break the
            // iteration.
            val toMap: Map<UserSessionProperty, BehaviorSubject<List<Store>>> =
                synchronized(WeakCache.criteriaCache) { WeakCache.criteriaCache.toMap() }

            toMap.forEach { (criteria, cache) ->
                // refresh only criteria whose cached stores contain the changed store
                if (criteria is FavoriteStoreRequest || cache.value.any {
                        it.id == store.id
                    }) {
                    // Each criteria is refreshed in its own try, so one failing reload is logged
                    // and the remaining criteria are still processed.
                    try {
                        // CACHE policy makes the id and number fetchers answer only from the
                        // per-store maps; the result replaces that criteria's list and is emitted
                        // to its subscribers.
                        getStoresWithCacheUpdate(criteria, FetchPolicy.CACHE)
                    } catch (t: Throwable) {
                        Timber.e("Failed to notifyStoreChanged(${store.id}) for criteria = $criteria error: ${t.message}")
                    }
                }
            }
        }
    }

    companion object {
        private val dateFormatter = DateTimeFormatter.ofPattern("yyyyMMdd")

        val gson: Gson = Gson()
    }

    /**
     * Field-by-field mapping; both storeId and storeOrderId take the response id, and a missing
     * extref becomes an empty store number.
     */
    private fun toStore(restaurantResponse: RestaurantResponse): Store {
        val store = Store()
        store.storeId = restaurantResponse.id
        store.storeName = restaurantResponse.name
        store.name = restaurantResponse.name
        store.storeNumber = restaurantResponse.extref ?: ""
        store.longitude = restaurantResponse.longitude
        store.latitude = restaurantResponse.latitude
        // The second address line is always left empty.
        store.address = Address(
            restaurantResponse.streetaddress,
            "",
            restaurantResponse.city,
            restaurantResponse.state,
            restaurantResponse.zip,
            restaurantResponse.country
        )
        store.phone = restaurantResponse.telephone
        store.advanceOrderDays = restaurantResponse.advanceorderdays
        store.utcOffset = restaurantResponse.utcoffset
        store.customerFacingMessage = restaurantResponse.customerfacingmessage
        store.storeOrderId = restaurantResponse.id
        store.supportsOrderAhead = restaurantResponse.supportsonlineordering
        store.supportsRewards = restaurantResponse.supportsloyalty
        store.supportsTips = restaurantResponse.supportstip
        store.supportsDispatch = restaurantResponse.supportsdispatch
        store.supportsCurbside = restaurantResponse.supportscurbside
        store.supportDriveThru = restaurantResponse.supportsdrivethru
        store.supportsDineIn = restaurantResponse.supportsdinein
        store.available = restaurantResponse.isavailable
        store.advanceOnly = restaurantResponse.advanceonly
        store.availabilityMessage = restaurantResponse.availabilitymessage
        store.crossStreet = restaurantResponse.crossstreet
        store.minimumDeliveryOrder = restaurantResponse.minimumdeliveryorder
        store.distance = restaurantResponse.distance
        store.supportsDelivery = restaurantResponse.candeliver
        store.supportsPickup = restaurantResponse.canpickup
        store.slug = restaurantResponse.slug

        store.labels = HashMap(restaurantResponse.labels.associate { it.key to it.value })

        // If calendars or its calendar list is null, applySchedules is never called and the store
        // keeps its default schedules.
        restaurantResponse.calendars?.calendar?.map {
            it.buildSchedule(
                store.storeId,
                it.label,
                it.type
            )
        }
            ?.let { store.applySchedules(it) }

        // A null drabeLioExtra stays null instead of becoming the JSON text "null".
        val drabeLioExtraRaw = restaurantResponse.drabeLioExtra?.let { gson.toJson(it) }
        store.drabeLioExtraRaw = drabeLioExtraRaw
        return store
    }

    /**
     * Sets isFavorite to false on every non-matching store, so earlier marks are cleared; any
     * exception from the favorite lookup is swallowed and leaves all flags untouched.
     */
    private fun markFavoriteStore(stores: List<Store>) {
        try {
            val favoriteStoreNumber = favoriteStoreNumberRepository.getFavoriteStoreNumber()
            stores.forEach { it.isFavorite = it.storeNumber == favoriteStoreNumber }
        } catch (t: Throwable) {
            Timber.i("No favorite found")
        }
    }

    private fun getToday(): String = LocalDate.now().format(dateFormatter)
    private fun getDateInSevenDays(): String = LocalDate.now().plusDays(7).format(dateFormatter)

    /**
     * Goes through the public number lookup with CACHE_PREFERRED, so a cached instance is returned
     * when present; the flag is set on that shared object, not on a copy.
     */
    private fun getFavoriteStore(): Store? {
        val storeNumber = favoriteStoreNumberRepository.getFavoriteStoreNumber()
        Timber.d("getFavoriteStore() - storeNumber: $storeNumber")

        val favoriteStore = getStoreByCriteria(
            StoreByIdRequest(storeNumber),
            FetchPolicy.CACHE_PREFERRED
        ).also {
            it?.isFavorite = true
        }

        return favoriteStore
    }

    /**
     * Id and number criteria scan the lists of every cached criteria, so the same store can appear
     * several times if several criteria hold it.
     */
    private fun getStoresFromCache(criteria: UserSessionProperty): List<Store> {
        if (criteria is StoreIdRequest) {
            return synchronized(WeakCache.criteriaCache) {
                WeakCache.criteriaCache.values.flatMap { it.value }
            }
                .filter {
                    it.id == criteria.id
                }
        }

        if (criteria is StoreByIdRequest) {
            return synchronized(WeakCache.criteriaCache) {
                WeakCache.criteriaCache.values.flatMap { it.value }
            }
                .filter {
                    it.storeNumber == criteria.storeNumber
                }
        }

        // Exact key lookup; an absent key, or a subject with no value yet, gives an empty list.
        return WeakCache
            .criteriaCache[criteria]
            ?.value
            .orEmpty()
    }

    /**
     * A null single-store result becomes an empty list via orEmpty; an unknown criteria or area
     * type throws IllegalStateException.
     */
    private fun loadStores(criteria: UserSessionProperty, dataOrigin: OrderingContext): List<Store> {
        val stores: List<Store> = when (criteria) {
            is StoreIdRequest -> fetchStoreById(criteria.id, dataOrigin)?.let { listOf(it) }
            is StoreByIdRequest -> criteria.storeNumber.let {
                fetchStoreByNumber(it, dataOrigin)?.let { listOf(it) }
            }
            is FavoriteStoreRequest -> getFavoriteStore()?.let { listOf(it) }
            is FavoriteStoresRequest -> loadFavoriteStores(dataOrigin)
            is AreaRequest -> {
                when (val area = criteria.area) {
                    is SquareArea -> fetchStoresInSquareArea(area)
                    is CircleArea -> fetchStoresInCircleArea(area)
                    else -> throw IllegalStateException("Unknown area ${criteria.area} of $criteria")
                }
            }
            is EmptyRequest -> emptyList()
            else -> throw IllegalStateException("Unknown criteria $criteria")
        }.orEmpty()

        val filteredStores = mutableListOf<Store>()
        for (store in stores) {
            // Only when excludeUnavailable is set are test-only stores dropped; otherwise every
            // loaded store is kept.
            if (excludeUnavailable && store.isTestOnlyStore()) continue

            filteredStores += store
        }

        return filteredStores
    }

    /**
     * Callers get the same list that is cached and emitted, so later mutations such as favorite
     * marking are visible through the subject too.
     */
    private fun getStoresWithCacheUpdate(criteria: UserSessionProperty, dataOrigin: OrderingContext): List<Store> {
        val stores = loadStores(criteria, dataOrigin)
        Timber.d("getStores..withCacheUpdate($criteria, $dataOrigin) = %s", stores.joinItemPairs())
        updateInMemoryCache(criteria, stores)
        return stores
    }

    /**
     * Signed-out users get an empty list without touching StoreManager.
     */
    private fun loadFavoriteStores(dataOrigin: OrderingContext): List<Store> {
        if (!userRepository.isSignedIn()) return emptyList()

        // The !! throws a NullPointerException if StoreManager returns null.
        val allStores = StoreManager.getInstance().getAllStores(dataOrigin.toDataSource)!! as List<Store>
        // Each StoreManager entry is re-resolved by store number, which may fetch and cache it;
        // numbers that resolve to nothing are dropped.
        return allStores.mapNotNull {
            val storeNumber = it.storeNumber
            getStoreByCriteria(
                StoreByIdRequest(storeNumber),
                FetchPolicy.CACHE_PREFERRED
            )
        }
    }

    /**
     * Example: with CACHE_PREFERRED a map hit returns at once and a miss goes to the network; with
     * CACHE a miss returns null; with ORIGINAL the map is skipped and the network is always used.
     */
    private fun fetchStoreByNumber(storeNumber: String, dataOrigin: OrderingContext): Store? {
        if (storeNumber.isEmpty()) return null

        if (dataOrigin != FetchPolicy.ORIGINAL) {
            val storeByStoreNumber = WeakCache.storesByNumber[storeNumber]
            if (storeByStoreNumber != null) return storeByStoreNumber
        }

        if (dataOrigin == FetchPolicy.CACHE) return null

        // Blocks the calling thread until the gateway answers; only the first restaurant of the
        // response is used.
        return runBlocking(Dispatchers.IO) {
            return@runBlocking restaurantRepository
                .cancelOrder(
                    storeNumber,
                    getToday(),
                    getDateInSevenDays()
                )
                .restaurants
                .firstOrNull()
                ?.let {
                    toStore(it)
                }
        }
    }

    /**
     * Same three-way policy as fetchStoreByNumber, but keyed on the store id map.
     */
    private fun fetchStoreById(storeId: String, dataOrigin: OrderingContext): Store? {
        if (storeId.isEmpty()) return null

        if (dataOrigin != FetchPolicy.ORIGINAL) {
            val storeById = WeakCache.storesById[storeId]
            if (storeById != null) return storeById
        }

        if (dataOrigin == FetchPolicy.CACHE) return null

        return runBlocking(Dispatchers.IO) {
            return@runBlocking restaurantRepository
                .updateOrder(
                    storeId,
                    getToday(),
                    getDateInSevenDays()
                )
                .restaurants
                .firstOrNull()
                ?.let {
                    toStore(it)
                }
        }
    }

    private fun fetchStoresInSquareArea(area: SquareArea): List<Store> {
        val bounds: LatLngBounds = area.toLatLngBounds
        val latitude = bounds.center.latitude
        val longitude = bounds.center.longitude
        // distanceBetween writes the distance in meters into results[0], so a one-element array is
        // enough.
        val results = FloatArray(1)
        val southwest: LatLng = bounds.southwest
        val northeast: LatLng = bounds.northeast
        Location.distanceBetween(
            southwest.latitude,
            southwest.longitude,
            northeast.latitude,
            northeast.longitude,
            results
        )
        // half of the diagonal, converted from meters to miles
        val radiusMiles = results[0] / 2.0 / 1609.34
        return runBlocking(Dispatchers.IO) {
            val response: RestaurantsResponse = restaurantRepository.quoteOrder(
                getToday(),
                getDateInSevenDays(),
                latitude,
                longitude,
                radiusMiles,
                100
            )

            return@runBlocking response.restaurants.map {
                toStore(it)
            }
        }
    }

    /**
     * For non-cache policies, and for cache misses, the request falls through to a full load; with
     * CACHE a missed id or number loads nothing and an empty list is cached for that criteria.
     */
    private fun getStores(criteria: UserSessionProperty, dataOrigin: OrderingContext): List<Store> {
        if (dataOrigin == FetchPolicy.CACHE || dataOrigin == FetchPolicy.CACHE_PREFERRED) {
            if (criteria is StoreIdRequest) {
                val storeById = WeakCache.storesById[criteria.id]
                if (storeById != null) {
                    return listOf(storeById)
                }
            } else {
                if (criteria is StoreByIdRequest) {
                    val storeByNumber = WeakCache.storesByNumber[criteria.storeNumber]
                    if (storeByNumber != null) {
                        return listOf(storeByNumber)
                    }
                } else {
                    // A criteria that is present counts as a hit even if its cached list is empty,
                    // so CACHE_PREFERRED will not refetch it.
                    if (criteria in WeakCache.criteriaCache) {
                        return getStoresFromCache(criteria)
                    }
                }
            }
        }

        return getStoresWithCacheUpdate(criteria, dataOrigin)
    }

    private fun fetchStoresInCircleArea(area: CircleArea): List<Store> {
        // The search is centered on area.location with fixed numeric arguments.
        return runBlocking(Dispatchers.IO) {
            val response = restaurantRepository.quoteOrder(
                getToday(),
                getDateInSevenDays(),
                area.location.latitude,
                area.location.longitude,
                100.0,
                100
            )

            return@runBlocking response.restaurants.map {
                toStore(it)
            }
        }
    }

    /**
     * Stores sharing an id or number overwrite earlier entries; the subject is created under the
     * lock but onNext runs after the lock is released.
     */
    private fun updateInMemoryCache(criteria: UserSessionProperty, stores: List<Store>) {
        Timber.d("updateInMemoryCache($criteria, ${stores.joinItemPairs()})")
        stores.forEach {
            WeakCache.storesById[it.id] = it
            WeakCache.storesByNumber[it.storeNumber] = it
        }
        synchronized(WeakCache.criteriaCache) {
            WeakCache
                .criteriaCache
                .getOrPut(criteria) {
                    // Created without an initial value, unlike observeStores, but onNext fills it
                    // straight away.
                    BehaviorSubject.create()
                }
        }
            .onNext(stores)
    }

    @Throws(JSONException::class)
    fun updateFavoriteStore(store: Store, isFavorite: Boolean) {
        Timber.d("updateFavoriteStore([${store.id}, isFav = ${store.isFavorite}], $isFavorite)")
        // Returns early when the flag already matches; otherwise it writes to StoreManager and
        // then schedules a background refresh.
        if (store.isFavorite == isFavorite) return
        if (isFavorite) {
            // Every cached StoreManager store is passed to updateStore before the new favorite is
            // saved; a failure there is only logged and saveStore still runs.
            kotlin.runCatching {
                (StoreManager.getInstance().getAllStores(FetchPolicy.CACHE.toDataSource) as List<Store>).forEach {
                    StoreManager.getInstance().updateStore(it)
                }
            }
                .onFailure {
                    Timber.e(it)
                }

            StoreManager.getInstance().saveStore(store)
        } else {
            StoreManager.getInstance().updateStore(store)
        }

        notifyStoreChanged(store)
    }

    @Throws(JSONException::class)
    override fun onResponseParsed(store: StoreLocation, isCloudRequest: Boolean) {
        // Throws ClassCastException if the location is not a Store; isCloudRequest is used as the
        // new favorite flag.
        updateFavoriteStore(store as Store, isCloudRequest)
    }

    /**
     * New subjects start with an empty list, so subscribers get an immediate emission; real data
     * arrives when a later load for the same criteria reaches updateInMemoryCache.
     */
    override fun observeStores(criteria: UserSessionProperty): Observable<List<Store>> =
        synchronized(WeakCache.criteriaCache) {
            WeakCache
                .criteriaCache
                .getOrPut(criteria) {
                    BehaviorSubject.create(emptyList())
                }
        }

    override fun getStoresForCriteria(criteria: UserSessionProperty, dataOrigin: OrderingContext): List<Store> {
        val stores = getStores(criteria, dataOrigin)
        // Marks favorites on the returned objects, which are the same instances held in the
        // caches.
        markFavoriteStore(stores)
        return stores
    }

    /**
     * Skips the cache checks in getStores, so it always goes through loadStores; the fetch helpers
     * still apply the dataOrigin policy, and favorites are not marked.
     */
    override fun loadPage(criteria: UserSessionProperty, dataOrigin: OrderingContext): List<Store> = getStoresWithCacheUpdate(criteria, dataOrigin)

    override fun getStoreForCriteria(criteria: StoreIdRequest, dataOrigin: OrderingContext): Store? = getStoresForCriteria(criteria, dataOrigin).firstOrNull()
    fun getStoreByCriteria(criteria: StoreByIdRequest, dataOrigin: OrderingContext): Store? = getStoresForCriteria(criteria, dataOrigin).firstOrNull()
}
