/*
 * Exposes favorite orders, a loading flag and one-shot errors as LiveData for a view. Construction
 * subscribes to the service's favorite-order stream and posts each emitted list to orders, then
 * launches a cached fetch and an original-source fetch on IO coroutines. Fetches and removals
 * share an atomic pending counter, so loading stays true until every in-flight call ends, and any
 * failure is wrapped in an Event and posted to error.
 */
package com.seltatix.apps.stock.views.order.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import logging.Logger
import bc.FavoriteOrderService
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.concurrent.atomic.AtomicInteger
import lo.Observable
import lo.Subscription
import rx.schedulers.Schedulers
import xb.DataSource
import ze.Event

class FavoriteOrderViewModel : ViewModel() {
    private val orders = MutableLiveData<List<FavoriteOrder>>()
    private val loading = MutableLiveData<Boolean>(false)
    private val error = MutableLiveData<Event<Throwable>>()

    private val subscription: Subscription
    private val pending = AtomicInteger(0)

    init {
        // The subscription is made before the fetches are launched so that results they push
        // through the service stream reach orders; the value returned by fetchFavoriteOrders is
        // not used.
        subscription = observeOrders()

        fetchOrders(DataSource.CachedData)
        fetchOrders(DataSource.OriginalData)
    }

    private fun fetchOrders(sourcing: DataSource) {
        viewModelScope.launch(Dispatchers.IO) {
            // pending counts calls in flight across fetches and removals: with two fetches it goes
            // 1, 2, then 1 when the first ends (loading stays true) and 0 when the second ends
            // (loading false).
            loading.postValue(pending.incrementAndGet() > 0)
            try {
                FavoriteOrderService.sharedInstance().fetchFavoriteOrders(sourcing)
            } catch (t: Throwable) {
                error.postValue(Event(t))
            } finally {
                loading.postValue(pending.decrementAndGet() > 0)
            }
        }
    }

    private fun observeOrders(): Subscription {
        Logger.debug("observeFavoriteOrders()")
        return FavoriteOrderService.sharedInstance().observeFavoriteOrders()
            .subscribeOn(Schedulers.io())
            .flatMap {
                // fetchStoredOrders only wraps the list in a one-item Observable, so each emission
                // passes through unchanged.
                return@flatMap fetchStoredOrders(it)
            }
            .subscribe {
                orders.postValue(it)
            }
    }

    private fun fetchStoredOrders(orders: List<FavoriteOrder>): Observable<List<FavoriteOrder>> {
        return Observable.just(orders)
    }

    override fun onCleared() {
        subscription.unsubscribe()
        super.onCleared()
    }

    fun getOrders() = orders

    fun isLoading(): LiveData<Boolean> = loading

    fun getError(): LiveData<Event<Throwable>> = error

    fun removeOrder(order: FavoriteOrder) {
        viewModelScope.launch(Dispatchers.IO) {
            loading.postValue(pending.incrementAndGet() > 0)
            try {
                FavoriteOrderService.sharedInstance().removeFavoriteOrder(order)
            } catch (t: Throwable) {
                error.postValue(Event(t))
            } finally {
                loading.postValue(pending.decrementAndGet() > 0)
            }
        }
    }
}
