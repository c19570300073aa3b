/*
 * Loads the fuel transaction, its store and any attached car-wash code once, as soon as the model
 * is created, and publishes them together as a FuelWashWithStore. The wash code's expiry is
 * refreshed from the wash service when possible. A failure there falls back to the transaction's
 * own code and does not fail the load. Meanwhile, user state from an Rx observable is relayed to
 * LiveData until the model is cleared.
 */
package app.fuel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.carwash.FuelRepository
import app.carwash.FuelCarWash
import app.location.model.isTunnelWash
import app.option.UserRepository
import app.resources2.LocationType
import app.resources2.WashManager
import delivery.FetchPolicy
import events.ErrorResult
import rx.Subscription
import user.UserState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import criteria.StoreIdCriteria
import logging.Logger

class PaymentViewModel(
    userRepository: UserRepository,
    private val fuelRepository: FuelRepository,
    private val washRepository: WashManager,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val pendingData = MutableLiveData<Double>()
    private val isLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = isLoading

    private val mutableError = MutableLiveData<ErrorResult<Throwable>>()
    val error: LiveData<ErrorResult<Throwable>>
        get() = mutableError

    private val mutableResult = MutableLiveData<FuelWashWithStore>()
    val result: LiveData<FuelWashWithStore>
        get() = mutableResult

    private val mutableUserInfo = MutableLiveData<UserState>()
    val userInfo: LiveData<UserState>
        get() = mutableUserInfo

    private val transactionId = FuelDiscountState.fromSavedState(savedStateHandle).transactionId

    /**
     * Subscribes at construction and posts every emission to userInfo. The subscription is
     * released in onCleared.
     */
    private var userSubscription: Subscription? = userRepository.userObservable.subscribe { mutableUserInfo.postValue(it) }

    init {
        viewModelScope.launch(Dispatchers.IO) { fetchFuelingDetails() }
    }

    private suspend fun fetchFuelingDetails() {
        isLoading.postValue(true)

        try {
            val fuelingDetails = fuelRepository.getTransaction(transactionId)
            // With CACHE_PREFERRED, the store may come from cached data. A null store is still
            // published and leads to the in-bay location type below.
            val store = fuelRepository.getFuelStore(StoreIdCriteria(fuelingDetails.storeNumber), FetchPolicy.CACHE_PREFERRED)
            val details = fuelRepository.getTransaction(transactionId)
            var updatedCarWash: FuelCarWash? = null
            val carWash = details.carWash
            if (carWash != null) {
                // The wash location type depends on the store: TUNNEL only when the store is known
                // and isTunnelWash is true, otherwise IN_BAY.
                val locationType = if (store?.isTunnelWash() == true) LocationType.TUNNEL else LocationType.IN_BAY
                // A wash-service failure is only logged, so the null result falls through to the
                // original carWash below.
                val carWashPayment = try {
                    washRepository.submitWashStoreCode(
                        carWash.code,
                        storeNumber = details.storeNumber,
                        locationType = locationType)
                } catch (t: Throwable) {
                    Logger.error(t)
                    null
                }

                // Prefer the expiry date reported by the wash service for the matching code
                updatedCarWash = carWashPayment?.activeCodes
                    ?.firstOrNull { it.code == carWash.code }
                    ?.let { FuelCarWash(carWash.code, it.expiryDate,
                        carWash.expires, carWash.unitPrice) } ?: carWash
            }

            // updatedCarWash is null only when the transaction has no car wash.
            mutableResult.postValue(FuelWashWithStore(updatedCarWash, store))
        } catch (t: Throwable) {
            mutableError.postValue(ErrorResult(t))
        } finally {
            // Runs on success and on error, so loading never stays true after the fetch.
            isLoading.postValue(false)
        }
    }

    /**
     * Ends the user-state relay. The launched fetch is tied to viewModelScope and needs no cleanup
     * here.
     */
    override fun onCleared() {
        userSubscription?.unsubscribe()
    }
}
