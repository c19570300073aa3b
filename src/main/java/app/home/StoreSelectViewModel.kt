/*
 * Loads the store of the current basket when constructed and exposes it, the sign-in state and a
 * distance from a supplied location through LiveData and a Flow. Store lookups and favoriting run
 * on the IO dispatcher and publish with postValue, while failures surface as StoreSelectEvent
 * values in storeResult rather than as exceptions. addToFavorites works only after the store has
 * loaded, and storeDistance emits nothing until updateLocation has been called at least once.
 */
package app.home

import android.location.Location
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import events.ErrorResult
import app.logging.Logger
import app.ordering.BasketManager
import app.repository.AccountService
import app.repository.ResponseCallback
import app.option.StoreDataSource
import app.store2.StoreByIdRequest
import xf.StoreIdRequest
import com.seltatix.DrabeLioCoreSDK.Models.Store
import delivery.FetchPolicy
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import storeselect.StoreSelectEvent

class StoreSelectViewModel(
    private val storeRepository: StoreDataSource,
    private val favoriteStoreRepository: ResponseCallback,
    private val userRepository: AccountService,
) : ViewModel() {

    private val mutableStore = MutableLiveData<Store>()
    private val mutableStoreResult = MutableLiveData<ErrorResult<StoreSelectEvent>>()
    private val mutableSignedIn = MutableLiveData(false)
    private val mutableLocation = MutableLiveData<Location>()

    val store: LiveData<Store> = mutableStore
    val storeResult: LiveData<ErrorResult<StoreSelectEvent>> = mutableStoreResult
    val signedIn: LiveData<Boolean> = mutableSignedIn

    /**
     * combine waits for a first value from both the store and the location, then emits again
     * whenever either one changes.
     */
    val storeDistance = store.asFlow()
        .combine(mutableLocation.asFlow()) { store, location ->
            store.milesToLocation(location)
        }

    init {
        // Read once at construction, so signedIn does not follow later sign-in changes.
        mutableSignedIn.value = userRepository.isSignedIn()
        loadSelectedStore()
    }

    private fun loadSelectedStore() {
        // A missing manager, basket or basket store all take the synchronous else branch below.
        val basket = BasketManager.getInstance()?.currentBasket()
        if (basket?.store != null) {
            val request = StoreByIdRequest(basket.store.storeNumber)
            // Runs off the main thread, which is why results are published with postValue instead
            // of setting value.
            viewModelScope.launch(Dispatchers.IO) {
                try {
                    // Cached copy first, the original source only when the cache has none.
                    val store = storeRepository.getStoresForCriteria(request, FetchPolicy.CACHE).firstOrNull()
                        ?: storeRepository.getStoresForCriteria(request, FetchPolicy.ORIGINAL).firstOrNull()

                    if (store != null) {
                        mutableStore.postValue(store)
                    } else {
                        mutableStoreResult.postValue(ErrorResult(StoreSelectEvent.StoreUnavailable))
                    }
                } catch (t: Throwable) {
                    Logger.e(t)
                    mutableStoreResult.postValue(ErrorResult(StoreSelectEvent.StoreUnavailable))
                }
            }
        } else {
            // Runs on the thread that constructs the view model, so the value is set directly
            // rather than posted.
            mutableStoreResult.value = ErrorResult(StoreSelectEvent.StoreUnavailable)
        }
    }

    fun addToFavorites() {
        val store = mutableStore.value
        // Does nothing if the store has not loaded yet or is already a favorite.
        if (store == null || store.isFavorite) {
            return
        }

        viewModelScope.launch(Dispatchers.IO) {
            try {
                favoriteStoreRepository.onResponseParsed(store, true)
                // The store is read again from the cache, and the result replaces the current
                // store only when it is non-null.
                val updatedStore = storeRepository.getStoreForCriteria(StoreIdRequest(store.id), FetchPolicy.CACHE)
                if (updatedStore != null) {
                    mutableStore.postValue(updatedStore)
                }
            } catch (t: Throwable) {
                // Unlike loading, a failure here is reported as StoreLoadError, carrying the
                // throwable.
                mutableStoreResult.postValue(ErrorResult(StoreSelectEvent.StoreLoadError(t)))
            }
        }
    }

    fun updateLocation(location: Location) {
        // Sets value directly, so this must be called on the main thread.
        mutableLocation.value = location
    }
}
