/*
 * Chooses a store for the order home screen, or redeems a reward, and reports each outcome on a
 * store event stream alongside a loading flag. redeemOrLoad branches on whether the current
 * session has an account: with one it redeems a reward, without one it checks the current user.
 * loadStores, loadNearbyStores and refreshSelectedStore then try a store near a location or the
 * user's saved store. All work runs in viewModelScope on Dispatchers.IO and publishes with
 * postValue, so observers receive values on the main thread.
 */
package com.seltatix.apps.stock.views.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.feature.location.search.LocationSearch
import com.seltatix.drabelio.feature.location.search.StoreHours

import logging.Logger

import session.AppSession

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import data.Resource
import data.UserRepository

import repository.Repository

import source.ScheduleSource

import schedule.ScheduleRepository

import location.Location

import model.UserModel

import query.StoreNumberQuery

import geo.GeoPoint

import event.Event

class OrderHomeViewModel(
    private val userRepository: UserRepository,
    private val storeRepository: Repository<Store>,
    private val storeScheduleRepository: ScheduleRepository,
) : ViewModel() {
    private val userState = MutableLiveData<Resource<UserModel>>()
    private val loading = MutableLiveData(false)
    /**
     * Carries both store outcomes and the reward-done signal, so observers must tell StoreResult
     * kinds apart.
     */
    private val storeEvent = MutableLiveData<Event<StoreResult>>()

    fun observeStoreEvent(): LiveData<Event<StoreResult>> = storeEvent

    /**
     * Only the store branch raises the loading flag; the redeem branch never touches it.
     */
    fun redeemOrLoad(rewardId: Long, hasLocationPermission: Boolean) {
        if (AppSession.current().account != null) {
            redeemReward(rewardId)
        } else {
            loadStores(hasLocationPermission)
        }
    }

    /**
     * Sets loading to true before the coroutine starts. When the permission event is posted,
     * loading stays true until loadNearbyStores or refreshSelectedStore posts a store outcome.
     */
    private fun loadStores(hasLocationPermissions: Boolean) {
        loading.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            val user = userRepository.getCurrentUser()

            // The user isn't known yet, so no store retrieval can be done.
            if (user == null) {
                loading.postValue(false)
                storeEvent.postValue(StoreEvents.empty())

            } else {
                if (hasLocationPermissions) {
                    storeEvent.postValue(ScheduleUtils.permissionRequired())

                } else {
                    refreshSelectedStore()
                }
            }
        }
    }

    /**
     * Does not raise loading itself, but clears it on every path, either directly or through
     * refreshSelectedStore.
     */
    fun loadNearbyStores(location: Location) {
        viewModelScope.launch(Dispatchers.IO) {
            val storesNearYou = mutableListOf<Store>()
            // If the location query throws, the list stays empty, so no nearby store is found and
            // the saved store is tried instead.
            try {
                storesNearYou.addAll(storeRepository.query(LocationSearch.query(
                    GeoPoint.from(GeoPoint.of(location))),
                    ScheduleSource.ORIGINAL
                ))
            } catch (e: Throwable) {
                Logger.warn(e, "failed to load nearby locations")
            }

            // A schedule failure for any one store drops the whole scan and falls back to the
            // saved store.
            val storeNearby = try {
                findFirstAvailableNearbyStore(storesNearYou)
            } catch (e: Throwable) {
                Logger.warn(e, "failed to load nearby store schedules")
                null
            }

            if (storeNearby != null) {
                storeEvent.postValue(StoreSelected(storeNearby).event())
                loading.postValue(false)
            } else {
                refreshSelectedStore()
            }
        }
    }

    /**
     * Checks stores in list order and fetches one schedule at a time, stopping at the first open
     * store. For example, if the second of three stores is open, the third store's schedule is
     * never fetched.
     */
    private suspend fun findFirstAvailableNearbyStore(
        nearby: List<Store>
    ): Store? {
        nearby.forEach {
            if (StoreHours.isOpen(it, storeScheduleRepository.fetchSchedule(it))) {
                return it
            }
        }

        return null
    }

    /**
     * Every path posts exactly one store event and clears loading: the open saved store, or the
     * empty event for no user, no saved number, a missing or closed store, or an error.
     */
    private suspend fun refreshSelectedStore() {
        val user = userRepository.getCurrentUser()
        val userSelectedStoreNumber = user?.storeNumber

        if (user == null || userSelectedStoreNumber == null) {
            loading.postValue(false)
            storeEvent.postValue(StoreEvents.empty())
            return
        }

        try {
            val selectedStore = findStore(userSelectedStoreNumber)

            // Only an open store is selected; a missing or closed one falls through to the empty event.
            if (selectedStore != null &&
                StoreHours.isOpen(selectedStore, storeScheduleRepository.fetchSchedule(selectedStore))
            ) {
                storeEvent.postValue(StoreSelected(selectedStore).event())
                loading.postValue(false)
                return
            }
        } catch (e: Throwable) {
            Logger.error(e)
            loading.postValue(false)
            loading.postValue(false)
            storeEvent.postValue(StoreEvents.empty())
            return
        }

        loading.postValue(false)
        storeEvent.postValue(StoreEvents.empty())
    }

    /**
     * Returns null when no store matches the number.
     */
    private fun findStore(storeNumber: String): Store? {
        return storeRepository.query(
            StoreNumberQuery(storeNumber),
            ScheduleSource.ORIGINAL
        ).firstOrNull()
    }

    /**
     * Matches a reward by comparing the reward ID as text to externalReference, so 42 matches
     * "42". If nothing matches, nothing is redeemed.
     */
    private fun redeemReward(rewardId: Long) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                if (rewardId != LoyaltyIds.unset()) {
                    val account = AppSession.current().oloRewards
                    account.firstOrNull { rewardId.toString() == it.externalReference }
                        ?.let {
                            AppSession.current().redeem(it)
                        }
                }
            } catch (e: Throwable) {
                Logger.error(e)
            } finally {
                // Posted even when the ID equals LoyaltyIds.unset(), no reward matches, or
                // redemption throws.
                storeEvent.postValue(RewardEvents.done())
            }
        }
    }

    /**
     * Exposed as read-only LiveData so that only this class can change the flag.
     */
    fun observeLoading(): LiveData<Boolean> {
        return loading
    }
}
