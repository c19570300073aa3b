/*
 * Exposes delivery addresses, a loading flag and errors as LiveData, backed by the
 * DeliveryAddresses repository. On construction it shows cached addresses if the DataCache has
 * any, otherwise it fetches recent ones. A removal calls the repository, then drops the entry from
 * the cached list and republishes it. Every Rx subscription joins one group, which is unsubscribed
 * when the ViewModel is cleared.
 */
package app.ui.address

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seltatix.apps.stock.utils.subscribeCompletable
import com.seltatix.apps.stock.utils.subscribeSingle
import app.cache.DataCache
import app.location2.DeliveryDetails
import app.resources2.DeliveryAddresses
import rx.Subscription as SubscriptionHandle
import rx.subscriptions.CompositeSubscription as SubscriptionGroup

class DeliveryAddressViewModel(private val deliveryRepository: DeliveryAddresses) : ViewModel() {
    private val addressesData = MutableLiveData<List<DeliveryDetails>>()
    val addresses : LiveData<List<DeliveryDetails>>
        get() = addressesData
    private var errorData = MutableLiveData<Throwable>()
    val error : LiveData<Throwable>
        get() = errorData
    /**
     * Filled by a successful fetch and edited in place by removeAddress.
     */
    private val cachedAddresses = DataCache<MutableList<DeliveryDetails>>()
    private val subscriptions = SubscriptionGroup()

    private val loadingData = MutableLiveData<Boolean>()
    val loading : LiveData<Boolean>
        get() = loadingData

    init { loadCachedOrFetch() }

    private fun addSubscription(subscription: SubscriptionHandle) {
        subscriptions.add(subscription)
    }

    /**
     * Loading is set true here and set back to false on both completion and error.
     */
    fun removeAddress(deliveryAddress: DeliveryDetails) {
        loadingData.postValue(true)
        addSubscription(
            subscribeCompletable(action = { deliveryRepository.removeAddress(deliveryAddress) }, doOnCompleted = {
                cachedAddresses.getData().remove(deliveryAddress)
                addressesData.postValue(cachedAddresses.getData())
                loadingData.postValue(false)
            }, doOnError = {
                errorData.postValue(it)
                loadingData.postValue(false)
            })
        )
    }

    override fun onCleared() {
        super.onCleared()
        clearSubscriptions()
    }

    /**
     * Does not raise the loading flag itself; it only clears it when the call succeeds or fails.
     */
    fun fetchAddresses() {
        addSubscription(
            subscribeSingle(action = deliveryRepository::getRecentAddresses, doOnSuccess = { it as List<DeliveryDetails>
                cachedAddresses.setData(it.toMutableList())
                addressesData.postValue(it)
                loadingData.postValue(false)
            }, doOnError = {
                errorData.postValue(it)
                loadingData.postValue(false)
            })
        )
    }

    private fun loadCachedOrFetch() {
        loadingData.postValue(true)
        if (cachedAddresses.hasData()) {
            addressesData.postValue(cachedAddresses.getData())
        } else {
            fetchAddresses()
        }
    }

    private fun clearSubscriptions() {
        // Unsubscribing the composite also unsubscribes every subscription it holds, and any later
        // additions are unsubscribed at once.
        if (!subscriptions.isUnsubscribed()) subscriptions.unsubscribe()
    }
}
