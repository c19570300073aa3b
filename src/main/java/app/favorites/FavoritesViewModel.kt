package app.favorites

import androidx.lifecycle.e0_2
import androidx.lifecycle.f1_2
import androidx.lifecycle.g1_2
import androidx.lifecycle.j0_2
import app.ordering.FavoritesManager
import com.seltatix.DrabeLioCoreSDK.Models.FavoriteOrder
import common.ErrorResult
import db.DataSource
import dk.d1_2
import dk.i_2
import em.l_2
import rx.schedulers.Schedulers

class FavoritesViewModel : f1_2() {

  val favoriteOrders = j0_2<List<FavoriteOrder>>()
  private val loading = j0_2(false)
  private val error = j0_2<ErrorResult>()

  val loadingState: e0_2<Boolean>
    get() = loading
  private val disposable: l_2

  /**
   * Subscribes before fetching so store updates from both loads reach favoriteOrders.
   */
  init {
    disposable = subscribe2()

    // Cached data is requested before the original source. Results arrive through recentStore, and
    // the call's return value is discarded.
    fetchData(DataSource.CachedData)
    fetchData(DataSource.OriginalData)
  }

  private fun fetchData(dataSource: DataSource) {
    i_2.d(g1_2.a(this), d1_2.b(), null, { _, _ ->
      loading.n(true)
      // Failures go to error instead of propagating, and finally resets loading on either path.
      try {
        FavoritesManager.getInstance().getRecentOrders(dataSource)
      } catch (e: Throwable) {
        error.n(ErrorResult(e))
      } finally {
        loading.n(false)
      }
      Unit
    }, 2, null)
  }

  private fun subscribe2(): l_2 {
    tm.a_2.a.a("observeFavoriteOrders()")
    return FavoritesManager.getInstance().recentStore
      .w(Schedulers.io())
      .m({
             FavoritesManager.getInstance().recentStore
           })
      .I({ favoriteOrders.n(it) })
  }

  fun addFavorite(order: FavoriteOrder) {
    i_2.d(g1_2.a(this), d1_2.b(), null, { _, _ ->
      loading.n(true)
      try {
        FavoritesManager.getInstance().deleteFavorite(order)
      } catch (t: Throwable) {
        error.n(ErrorResult(t))
      } finally {
        loading.n(false)
      }
      Unit
    }, 2, null)
  }


}
