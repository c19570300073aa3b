/*
 * Works out what redeeming a reward leads to: either the reward is applied to the open basket, or
 * an orderable store is found so that ordering can begin. Observers get each outcome through
 * `resultState` as an `ErrorResult<SchedulerHost>` built by `.state()` on `NoStoreState`,
 * `SelectStoreState`, `StoreLoadedState` or `RewardRedeemedState`, and a separate loading flag
 * reports progress. Repository work runs in `viewModelScope` on `Dispatchers.IO`, which is why
 * every update uses `postValue`. `redeem` branches on whether `BasketManager` holds a current
 * basket, and `findOpenNearbyStore` falls back to `loadSelectedStore` when no nearby store is
 * orderable.
 */
package app.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.location.stores.StoreSearchRequest
import app.location.stores.isOrderable
import app.location2.Location2
import app.map.toRegion
import app.map.withDefaultPadding
import app.option.UserRepository
import app.ordering.BasketManager
import app.session.UserSession
import app.store2.StoreRepository
import app.util.StoreScheduleRepository
import app.store2.StoreByIdRequest
import app.util.Logger
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.Store
import delivery.FetchPolicy
import events.ErrorResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RewardRedeemViewModel(
    private val userRepository: UserRepository,
    private val storeRepository: StoreRepository,
    private val storeScheduleRepository: StoreScheduleRepository
) : ViewModel() {

    /**
     * Starts false. `refreshStore` sets it true, and every path that `refreshStore` reaches posts
     * false again.
     */
    private val loadingState = MutableLiveData<Boolean>(false)
    private val resultState = MutableLiveData<ErrorResult<SchedulerHost>>()

    val state: LiveData<ErrorResult<SchedulerHost>>
        get() = resultState

    val loading: LiveData<Boolean>
        get() = loadingState

    private fun redeemByReference(rewardId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // The lookup is skipped when `rewardId` equals `EmptyStringHolder.getEMPTY()`, but
                // the redeemed state below is still posted.
                if (rewardId != EmptyStringHolder.getEMPTY()) {
                    // Takes the first basket item whose `externalReference` matches `rewardId`. A
                    // null `detailedItems` or a failed cast throws into the catch, which only
                    // logs.
                    val reward = BasketManager.getInstance().detailedItems!!
                        .firstOrNull { rewardId == (it as LoyaltyReward).externalReference } as LoyaltyReward?
                    if (reward != null) {
                        BasketManager.getInstance().applyReward(reward)
                    }
                }
            } catch (e: Throwable) {
                Logger.e(e)
            }
            // Posted whether or not a reward was found or applied. `loadingState` is not changed
            // on this path.
            resultState.postValue(RewardRedeemedState.state())
        }
    }

    private suspend fun loadSelectedStore() {
        // Reads the favourite store number from the session profile. A session that is not a
        // `UserSession`, a missing profile or a missing number ends with `NoStoreState`.
        val selectedStoreId = (userRepository.currentSession() as? UserSession)?.userProfileExtra()?.favoriteStoreNumber ?: run {
            loadingState.postValue(false)
            resultState.postValue(NoStoreState.state())
            return
        }
        try {
            val store = findStoreById(selectedStoreId)
            if (store != null) {
                val schedule = storeScheduleRepository.loadSchedule(store)
                // A store is reported only if it is orderable under its loaded schedule. Otherwise
                // control falls through to the `NoStoreState` at the end.
                if (store.isOrderable(schedule)) {
                    loadingState.postValue(false)
                    resultState.postValue(StoreLoadedState(store).state())
                    return
                }
            }
        } catch (e: Throwable) {
            // A failed lookup or schedule load is logged and also ends in `NoStoreState` below.
            Logger.e(e)
            loadingState.postValue(false)
        }
        // no orderable store was found
        loadingState.postValue(false)
        resultState.postValue(NoStoreState.state())
    }

    private fun findStoreById(id: String): Store? {
        // Looks the store up by id with a cache-preferred fetch, returning the first match, or
        // null when the result is empty.
        return storeRepository.getStoresForCriteria(StoreByIdRequest(id), FetchPolicy.CACHE_PREFERRED).firstOrNull()
    }

    fun refreshStore(refresh: Boolean) {
        loadingState.postValue(true)
        viewModelScope.launch(Dispatchers.IO) {
            if (userRepository.currentSession() == null) {
                loadingState.postValue(false)
                resultState.postValue(NoStoreState.state())
                return@launch
            }
            // When `refresh` is set, the favourite store is not looked up and `SelectStoreState`
            // is posted instead.
            if (refresh) {
                loadingState.postValue(false)
                resultState.postValue(SelectStoreState.state())
                return@launch
            }
            loadSelectedStore()
        }
    }

    fun redeem(rewardId: String, refresh: Boolean) {
        // If a basket is open, the reward is applied directly. Without one, a store has to be
        // resolved first, so `refresh` is passed on to `refreshStore`.
        val selectedBasket = BasketManager.getInstance().currentBasket()
        if (selectedBasket != null) {
            redeemByReference(rewardId)
        } else {
            refreshStore(refresh)
        }
    }

    fun findOpenNearbyStore(location: Location2) {
        viewModelScope.launch(Dispatchers.IO) {
            val nearbyStores = ArrayList<Store>()
            try {
                // Searches the location's region with default padding, using
                // `FetchPolicy.ORIGINAL` rather than the cache-preferred policy of
                // `findStoreById`. If the search fails, the list stays empty and the fallback
                // below runs.
                val paddedRegion = location.toRegion().withDefaultPadding()
                nearbyStores.addAll(
                    storeRepository.getStoresForCriteria(
                        StoreSearchRequest.forRegion(paddedRegion),
                        FetchPolicy.ORIGINAL
                    )
                )
            } catch (e: Throwable) {
                Logger.log(e, "failed to load nearby locations")
            }
            // Loads schedules one store at a time in result order and stops at the first orderable
            // store. A store whose schedule fails to load counts as not orderable.
            val selectedLocation = nearbyStores.firstOrNull {
                try {
                    it.isOrderable(storeScheduleRepository.loadSchedule(it))
                } catch (e: Throwable) {
                    Logger.e(e)
                    false
                }
            }

            // select the first open loc from the nearby list
            if (selectedLocation != null) {
                resultState.postValue(StoreLoadedState(selectedLocation).state())
            } else {
                // fall back on the store selected in the user's session
                loadSelectedStore()
            }
        }
    }
}
