/*
 * Exposes the current user profile and a loading flag for the dashboard. The profile starts from
 * the user manager's current user and then follows its change stream. refresh runs the repository
 * refresh on the IO dispatcher, setting loading to true before the call and to false after it.
 */
package com.seltatix.apps.stock.views.dashboard

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.seltatix.apps.stock.DrabeLioApplication
import account.UserProfile
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import data.Resource
import data.UserRepository
import rx.CompositeDisposable

class DashboardViewModel(val userRepositoryRx: UserRepository) : ViewModel() {
    private val disposables = CompositeDisposable()

    private val stockLiveData = MutableLiveData(
        DrabeLioApplication.services().userManager().currentUser()
    )
    val stock: LiveData<UserProfile?> get() = stockLiveData

    private val loadingLiveData = MutableLiveData<Boolean?>()
    val loading: LiveData<Boolean?> get() = loadingLiveData

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            // This coroutine runs on the IO dispatcher, so the flag is posted rather than
            // assigned.
            loadingLiveData.postValue(true)
            userRepositoryRx.refreshUser()
            loadingLiveData.postValue(false)
        }
    }

    init {
        disposables.add(
            DrabeLioApplication.services().userManager().userChanges().subscribe(::updateStock)
        )
    }

    private fun updateStock(data: Resource<UserProfile>) {
        stockLiveData.postValue(data.data())
    }

    override fun onCleared() {
        // Disposing stops the user-change subscription from posting after the view model is
        // cleared.
        disposables.dispose()
        super.onCleared()
    }
}
