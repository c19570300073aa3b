/*
 * Backs a store detail screen. loadStore finds a store from the passed params, a cached lookup or
 * a remote lookup, and hands it to applyStore, which publishes it and starts the schedule and
 * fuel-hour loads on the IO dispatcher. Every MutableLiveData here is written with postValue, so
 * background coroutines can update them. One-off outcomes such as login prompts and failures are
 * sent as Event values. A mediator pairs the current store with the ready flag, and the user-state
 * Rx subscription is replaced on each loadStore call and released in onCleared.
 */
package com.seltatix.apps.stock.views.store.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.apps.stock.user.storage.ApplicationUser

import domain.StoreCriteria
import domain.UserProfile

import fuelhours.FuelHoursRequest

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import rx.Subscription

import repository.FavoriteStoreRepository
import repository.StoreRepository
import repository.UserRepository

import logging.Logger

import criteria.StoreIdCriteria

import fuel.FuelStore
import fuel.FuelStoreRepository

import common.ScheduleDay
import common.ScheduleSource

import ordering.OrderStoreRepository
import ordering.StoreNumberCriteria

import reactive.Resource
import reactive.UserRepositoryRx

import event.Event

class StoreDetailViewModel(
    private val userRepository: UserRepository,
    private val userRepositoryRx: UserRepositoryRx,
    private val storeRepository: StoreRepository<Store>,
    private val orderStoreRepository: OrderStoreRepository<Store>,
    private val favoriteStoreRepository: FavoriteStoreRepository<Store>,
    private val fuelStoreRepository: FuelStoreRepository
) : ViewModel() {

    /**
     * Kept so loadStore can drop the previous user-state stream before subscribing again, and so
     * onCleared can release the last one.
     */
    private var subscription: Subscription? = null

    private val schedulesLiveData = MutableLiveData<List<DaySchedule>>()
    private val fuelInfoLiveData = MutableLiveData<FuelInfo>()
    private val storeLiveData = MutableLiveData<Store>()
    private val loadingLiveData = MutableLiveData<Boolean>()
    private val eventLiveData = MutableLiveData<Event<StoreDetailEvent>>()

    /**
     * Starts as false, so the mediator pairs a store with false rather than null before setReady
     * is ever called.
     */
    private val readyLiveData = MutableLiveData<Boolean>(false)
    private val userStateLiveData = MutableLiveData<Resource<UserProfile>>()

    val events: LiveData<Event<StoreDetailEvent>>
        get() = eventLiveData

    val fuelInfo: LiveData<FuelInfo>
        get() = fuelInfoLiveData

    val storeLive: LiveData<Store>
        get() = storeLiveData

    /**
     * Emits a (store, ready) pair whenever either source changes. The side that did not change is
     * read from its LiveData's current value, so the store half stays null until a store has been
     * posted.
     */
    private val storeAndFavoriteLiveData = MediatorLiveData<Pair<Store?, Boolean?>>()

    init {
        storeAndFavoriteLiveData.addSource(storeLiveData) {
            publishStoreAndFavorite(it)
        }

        storeAndFavoriteLiveData.addSource(readyLiveData) {
            publishFavoriteState(it)
        }
    }

    private fun publishStoreAndFavorite(store: Store?) {
        storeAndFavoriteLiveData.value = Pair(store, readyLiveData.value)
    }

    private fun publishFavoriteState(ready: Boolean?) {
        storeAndFavoriteLiveData.value = Pair(storeLiveData.value, ready)
    }

    fun getStoreAndFavorite() = storeAndFavoriteLiveData

    val schedules: LiveData<List<DaySchedule>>
        get() = schedulesLiveData

    val userState: LiveData<Resource<UserProfile>>
        get() = userStateLiveData

    /**
     * Adds one entry per ScheduleDay value, in declaration order. postValue lets this run on
     * either the main thread or an IO coroutine.
     */
    private fun buildStoreSchedules(store: Store) {
        val weekSchedule = ArrayList<DaySchedule>()

        for (day in ScheduleDay.values()) {
            weekSchedule.add(map(store.getStoreSchedule(day), day))
        }

        schedulesLiveData.postValue(weekSchedule)
    }

    val loading: LiveData<Boolean>
        get() = loadingLiveData

    /**
     * isFavorite is read before launching, so the saved value is the opposite of what the caller
     * saw. After saving, the store is fetched again from the cache and passed through applyStore,
     * which also reloads schedules and fuel hours. A null fetch leaves the shown store as it was,
     * and any exception becomes a FavoriteFailed event.
     */
    fun toggleFavorite(store: Store) {
        val isFavorite = store.isFavorite
        viewModelScope.launch(Dispatchers.IO) {
            try {
                loadingLiveData.postValue(true)
                favoriteStoreRepository.setFavorite(store, !isFavorite)
                val freshStore = storeRepository.fetchStore(
                    StoreIdCriteria(store.id),
                    ScheduleSource.CACHE
                )
                freshStore?.let(::applyStore)
            } catch (t: Throwable) {
                eventLiveData.postValue(Event(StoreDetailEvent.FavoriteFailed(t)))
            } finally {
                loadingLiveData.postValue(false)
            }
        }
    }

    fun setReady(isReady: Boolean) {
        readyLiveData.postValue(isReady)
    }

    /**
     * Posts an event only when the view must act: LoginRequired for a logged-out user, or
     * FavoriteRequired for a logged-in user whose store is not yet a favorite. An already favorite
     * store produces nothing.
     */
    fun requestFavoriteChange(store: Store) {
        if (!userRepository.isLoggedIn()) {
            eventLiveData.postValue(Event(StoreDetailEvent.LoginRequired))
            return
        } else if (store.isFavorite) {
            return
        }

        eventLiveData.postValue(Event(StoreDetailEvent.FavoriteRequired))
    }

    /**
     * Every load path ends here. The store is posted first, then its hours and fuel data load
     * independently.
     */
    private fun applyStore(store: Store) {
        storeLiveData.postValue(store)
        loadStoreHours(store)
        loadFuelHours(store)
    }

    override fun onCleared() {
        subscription?.unsubscribe()
    }

    private fun loadFuelHours(store: Store) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                loadingLiveData.postValue(true)
                // The discount is picked by account type: 0.0 when logged out, 0.25 for premium
                // users and 0.05 for everyone else. If the current user is not an ApplicationUser,
                // the cast throws, the catch below only logs it, and fuelInfo keeps its old value.
                val discount = when {
                    !userRepository.isLoggedIn() -> 0.0
                    (userRepository.currentUser() as ApplicationUser).isPremium() -> 0.25
                    else -> 0.05
                }

                val request = FuelHoursRequest(store.storeNumber)
                val fuelStore = fuelStoreRepository.getFuelHours(request, ScheduleSource.CACHE_PREFERRED)
                // Posts null when the repository finds no fuel store, so observers must handle a
                // null FuelInfo.
                fuelInfoLiveData.postValue(fuelStore?.let {
                    FuelInfo(it, discount)
                })
            } catch (t: Throwable) {
                // Fuel failures are only logged, and no event reaches the view.
                Logger.log("Failed to fuel store hours", t)
            } finally {
                loadingLiveData.postValue(false)
            }
        }
    }

    /**
     * A wrapped store wins, then a non-blank id, then a non-blank number. For example, a blank
     * storeId with storeNumber "123" loads by number, and all three missing gives InvalidParams.
     */
    fun loadStore(args: StoreDetailsParams) {
        subscription?.unsubscribe()
        subscription = userRepositoryRx.observeUserState().subscribe(::postUserState)

        val store = args.wrapper?.store
        when {
            store != null -> {
                applyStore(store)
            }
            args.storeId.isNotBlank() -> {
                Logger.log("loading store by id = ${args.storeId}")
                loadStoreByCriteria(StoreIdCriteria(args.storeId))
            }
            args.storeNumber.isNotBlank() -> {
                Logger.log("loading store by number = ${args.storeNumber}")
                loadStoreByCriteria(StoreNumberCriteria(args.storeNumber))
            }
            else -> {
                Logger.log("Invalid StoreDetailsParams = $args (${args.storeId}, ${args.storeNumber}, ${args.wrapper} ${args.origin})")
                eventLiveData.postValue(Event(StoreDetailEvent.InvalidParams))
            }
        }
    }

    private fun loadStoreByCriteria(storeCriteria: StoreCriteria) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                Logger.log("Loading store by storeCriteria = $storeCriteria")
                loadingLiveData.postValue(true)
                // always 1st try to find the store locally...
                var store = storeRepository.findStores(
                    criteria = storeCriteria,
                    cachePolicy = ScheduleSource.CACHE
                ).firstOrNull()

                // The ORIGINAL source is queried only on a cache miss. If it also returns nothing,
                // the view gets StoreNotFound carrying the criteria, and only the first match is
                // ever used.
                if (store == null) {
                    store = storeRepository.findStores(
                        storeCriteria,
                        ScheduleSource.ORIGINAL
                    ).firstOrNull()
                }

                if (store == null) {
                    eventLiveData.postValue(Event(StoreDetailEvent.StoreNotFound(storeCriteria)))
                } else {
                    applyStore(store)
                }
            } catch (t: Throwable) {
                Logger.log("Failed to load store", t)
                eventLiveData.postValue(Event(StoreDetailEvent.StoreLoadFailed(t)))
            } finally {
                loadingLiveData.postValue(false)
            }
        }
    }

    private fun loadStoreHours(store: Store) {
        // check if store has schedule info
        if (!store.isStoreScheduleAvailable) {
            // otherwise load it through the order store repository first
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    loadingLiveData.postValue(true)
                    // buildStoreSchedules runs only after save returns and reads the same store
                    // instance. If save throws, no schedule is posted and ScheduleFailed is sent
                    // instead.
                    orderStoreRepository.save(
                        store = store,
                        cachePolicy = ScheduleSource.CACHE_PREFERRED
                    )
                    buildStoreSchedules(store)
                } catch (t: Throwable) {
                    Logger.log("Failed to load store hours", t)
                    eventLiveData.postValue(Event(StoreDetailEvent.ScheduleFailed(t)))
                } finally {
                    loadingLiveData.postValue(false)
                }
            }
        } else {
            // The schedule is already present, so it is built right away on the caller's thread
            // without a coroutine.
            buildStoreSchedules(store)
        }
    }

    /**
     * Called for each emission of observeUserState. postValue delivers it whatever thread the Rx
     * stream emits on.
     */
    private fun postUserState(userState: Resource<UserProfile>) {
        userStateLiveData.postValue(userState)
    }

    /**
     * Pairs the fetched fuel store with the discount rate picked in loadFuelHours, a fraction such
     * as 0.25.
     */
    data class FuelInfo(
        val fuelStore: FuelStore,
        val discount: Double
    )
}
