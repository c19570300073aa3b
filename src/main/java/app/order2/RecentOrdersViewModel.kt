/*
 * Exposes recent orders, a loading flag and errors as LiveData for the UI. Constructing it
 * subscribes to user state, and each emission fetches recent orders on an IO thread, stores them
 * and posts them wrapped with any delivery status. Construction also starts two refreshes, cached
 * data then original data, whose running count drives the loading flag. onCleared ends the
 * subscription.
 */
package app.order2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.option.UserRepository
import app.ordering.FavoritesManager
import com.seltatix.DrabeLioCoreSDK.Models.DeliveryStatus
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import db.DataSource
import app.result.ErrorResult
import rx.Subscription
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.schedulers.Schedulers
import logging.Logger
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class RecentOrdersViewModel(private val userRepositoryRx: UserRepository) : ViewModel() {

  private val recentOrders = AtomicReference<List<RecentOrder>>(emptyList())
  private val deliveryStatuses = AtomicReference<Map<RecentOrder, DeliveryStatus>>(mapOf())

  val orderItems = MutableLiveData<List<RecentOrderWrapper>>()

  private val loading = MutableLiveData(false)
  private val activeRefreshes = AtomicInteger(0)
  private val error = MutableLiveData<ErrorResult>()

  val isLoading: LiveData<Boolean>
    get() = loading
  val errors: LiveData<ErrorResult>
    get() = error

  /**
   * Declared before init, so the subscription exists before the refreshes start.
   */
  private val subscription = observeRecentOrders()

  init {
    refreshData(DataSource.CachedData)
    refreshData(DataSource.OriginalData)
  }

  override fun onCleared() {
    subscription.unsubscribe()
    super.onCleared()
  }


  private fun refreshData(source: DataSource) {
    viewModelScope.launch(Dispatchers.IO) {
      // Counts refreshes in progress; the lock pairs each count change with its posted loading
      // value.
      synchronized(activeRefreshes) {
        activeRefreshes.incrementAndGet()
        loading.postValue(true)
      }
      try {
        FavoritesManager.getInstance().getRecentOrders(source)
      } catch (throwable: Throwable) {
        error.postValue(ErrorResult(throwable))
      } finally {
        synchronized(activeRefreshes) {
          // Loading stays true until the last refresh ends: with two running, the first end leaves
          // 1 and posts true, the second leaves 0 and posts false.
          loading.postValue(activeRefreshes.decrementAndGet() > 0)
        }
      }
    }
  }

  private fun updateOrderItems() {
    orderItems.postValue(recentOrders.get().map { RecentOrderWrapper(it, deliveryStatuses.get()[it]) })
  }

  private fun observeRecentOrders(): Subscription {
      Logger.log("observeRecentOrders()")
    return userRepositoryRx.observeUserState()
        .observeOn(Schedulers.io())
        .flatMap { FavoritesManager.getInstance().fetchRecentOrders() }
        .subscribe { recentOrders ->
            Logger.log("observeRecentOrders() observe recents = ${recentOrders.size}")
          // Qualified because the lambda parameter shadows the field.
          this@RecentOrdersViewModel.recentOrders.set(recentOrders)
          updateOrderItems()
        }
  }
}
