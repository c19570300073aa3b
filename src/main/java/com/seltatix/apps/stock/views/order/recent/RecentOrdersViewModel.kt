/*
 * Keeps a live list of recent orders for the screen, plus a loading flag and one-shot error
 * events. Construction builds a subscription from userRepositoryRx.observeUser() that ends in
 * onRecentOrdersChanged, then starts a cached and an original load through RecentOrdersManager.
 * Each received order list is stored and combined with deliveryStatuses into RecentOrderItems
 * posted to recentOrders. The subscription is released in onCleared.
 */
package com.seltatix.apps.stock.views.order.recent

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryStatus
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import datasource.DataSource
import events.Event
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import lo.e_2
import lo.l_2
import logging.AppLogger
import orderitems.RecentOrderItem
import orders.RecentOrdersManager
import rx.schedulers.Schedulers
import userdata.UserRepositoryRx
import userdata.UserState

class RecentOrdersViewModel(private val userRepositoryRx: UserRepositoryRx) : ViewModel() {
    private val lastRecentOrders = AtomicReference(emptyList<RecentOrder>())
    /**
     * Keyed by RecentOrder; an order without an entry gets a null deliveryStatus.
     */
    private val deliveryStatuses = AtomicReference<Map<RecentOrder, DeliveryStatus>>(emptyMap())
    private val recentOrderItems = MutableLiveData<List<RecentOrderItem>>()
    private val loadingMutable = MutableLiveData(false)
    /**
     * Counts loads in flight, so loading turns false only when the last one ends.
     */
    private val activeLoads = AtomicInteger(0)
    private val errorsMutable = MutableLiveData<Event<Throwable>>()
    /**
     * Property initializers run in declaration order, so this subscription exists before the init
     * block starts any load.
     */
    private val subscription = observeRecentOrders()

    /**
     * Both loads are launched concurrently, so the cached load is not guaranteed to finish first.
     */
    init {
        // load recent orders
        // 1. cached
        loadOrders(DataSource.CachedData)

        // 2. original
        loadOrders(DataSource.OriginalData)
    }

    private fun loadDeliveryStatuses(userState: UserState): e_2<List<RecentOrder>> =

        RecentOrdersManager.getInstance().recentOrders()

    private fun loadOrders(f: DataSource) {
        viewModelScope.launch(Dispatchers.Default) {
            // The increment happens inside the coroutine; if the first load ends before the second
            // starts, the count drops to 0, false is posted, and then true is posted again.
            activeLoads.incrementAndGet()
            loadingMutable.postValue(true)
            try {
                RecentOrdersManager.getInstance().loadRecentOrders(f)
            } catch (exp: Throwable) {
                // A failure only emits an error event; the other load and the loading counter are
                // unaffected.
                errorsMutable.postValue(Event(exp))
            } finally {
                if (activeLoads.decrementAndGet() == 0) loadingMutable.postValue(false)
            }
        }
    }

    private fun onRecentOrdersChanged(recentOrders: List<RecentOrder>) {
        AppLogger.log("observeRecentOrders() observe recents = ${recentOrders.size}")
        lastRecentOrders.set(recentOrders)

        updateRecentOrders()
    }

    private fun updateRecentOrders() {
        // Items keep the order of the stored list and use the delivery statuses current at posting
        // time.
        recentOrderItems.postValue(lastRecentOrders.get().map { order ->
            RecentOrderItem(
                recentOrder = order,
                deliveryStatus = deliveryStatuses.get()[order]
            )
        })
    }

    private fun observeRecentOrders(): l_2 {
        AppLogger.log("observeRecentOrders()")
        return userRepositoryRx.observeUser()
            .w(Schedulers.io())
            .m { recent -> loadDeliveryStatuses(recent) }
            .I{ onRecentOrdersChanged(it) }
    }

    override fun onCleared() {
        // Unsubscribing stops further onRecentOrdersChanged calls once the view model is cleared.
        subscription.unsubscribe()
        super.onCleared()
    }

    val errors: LiveData<Event<Throwable>>
        get() = errorsMutable

    val recentOrders: MutableLiveData<List<RecentOrderItem>>
        get() = recentOrderItems

    val loading: LiveData<Boolean>
        get() = loadingMutable
}
