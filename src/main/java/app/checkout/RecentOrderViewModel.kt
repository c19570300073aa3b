/*
 * Records a recent order off the main thread, then signals completion through recentOrders.
 */
package app.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ordering.FavoritesManager
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import events.ErrorResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RecentOrderViewModel : ViewModel() {

    private val mutableLoading = MutableLiveData(false)
    private val loading: LiveData<Boolean> = mutableLoading

    private val mutableRecentOrders= MutableLiveData<ErrorResult<OrderSheetBuilder>>()
    val recentOrders: LiveData<ErrorResult<OrderSheetBuilder>> = mutableRecentOrders



    /**
     * Runs on the IO dispatcher, so postValue is used instead of setValue; observers get the
     * wrapped EmptyCheckoutArgs.INSTANCE only after recordRecentOrder returns, and get nothing if
     * it throws.
     */
    fun saveRecentOrder(order: RecentOrder) {
        viewModelScope.launch(Dispatchers.IO) {
            FavoritesManager.getInstance().recordRecentOrder(order)
            mutableRecentOrders.postValue(EmptyCheckoutArgs.INSTANCE.toResult())
        }
    }
}
