/*
 * Exposes favorite orders, a loading flag and errors to the UI as LiveData. On creation it
 * subscribes to the favorites store, then launches a fetch from the cached source and one from the
 * original source. Results reach favoriteOrders through that subscription, not from the fetch
 * calls. Deletes run the same way on the IO dispatcher. The subscription is released in onCleared.
 */
package app.favorites

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ordering.FavoritesManager
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import events.ErrorResult
import db.DataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.Observable
import rx.Subscription
import rx.schedulers.Schedulers
import timber.log.Timber

class FavoritesViewModel : ViewModel() {

  val favoriteOrders = MutableLiveData<List<FavoriteOrder>>()
  private val loading = MutableLiveData(false)
  private val error = MutableLiveData<ErrorResult<Throwable>>()

  val loadingState: LiveData<Boolean>
    get() = loading
  val errors: LiveData<ErrorResult<Throwable>>
    get() = error
  private val disposable: Subscription

  init {
    // Subscribing before the fetches start means the store is already being observed when they
    // run.
    disposable = observeFavoriteOrders()

    // Both launches run concurrently on IO, so their completion order is not fixed.
    fetchData(DataSource.CachedData)
    fetchData(DataSource.OriginalData)
  }

  private fun fetchData(dataSource: DataSource) {
    viewModelScope.launch(Dispatchers.IO) {
      // postValue is used because this runs off the main thread.
      loading.postValue(true)
      try {
        // The return value is ignored; updated data arrives through the favoriteStore subscription
        // instead.
        FavoritesManager.getInstance().getFavorites(dataSource)
      } catch (e: Throwable) {
        error.postValue(ErrorResult(e))
      } finally {
        loading.postValue(false)
      }
    }
  }

  private fun observeFavoriteOrders(): Subscription {
    Timber.d("observeFavoriteOrders()")
    @Suppress("UNCHECKED_CAST")
    return (FavoritesManager.getInstance().favoriteStore as Observable<List<FavoriteOrder>>)
      .subscribeOn(Schedulers.io())
      .onErrorResumeNext {
             FavoritesManager.getInstance().favoriteStore as Observable<List<FavoriteOrder>>
           }
      .subscribe { favoriteOrders.postValue(it) }
  }

  fun deleteFavorite(order: FavoriteOrder) {
    viewModelScope.launch(Dispatchers.IO) {
      loading.postValue(true)
      try {
        FavoritesManager.getInstance().deleteFavorite(order)
      } catch (t: Throwable) {
        error.postValue(ErrorResult(t))
      } finally {
        loading.postValue(false)
      }
    }
  }

  override fun onCleared() {
    disposable.unsubscribe()
    super.onCleared()
  }
}
