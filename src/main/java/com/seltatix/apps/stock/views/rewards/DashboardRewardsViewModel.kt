/*
 * Bridges the repository's user profile stream to LiveData: the subscription starts at
 * construction, each Resource is stored in one MutableLiveData, and the subscription is cancelled
 * in onCleared.
 */
package com.seltatix.apps.stock.views.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import user.UserProfile
import data.Resource
import data.UserRepository
import subscription.Subscription

class DashboardRewardsViewModel(
    userRepository: UserRepository
) : ViewModel() {
    private val results: MutableLiveData<Resource<UserProfile>> = MutableLiveData()
    private var subscription: Subscription? =
        userRepository.observeUserProfile()
            .subscribe { result -> postResult(result) }

    private fun postResult(result: Resource<UserProfile>) {
        // Uses setValue, so emissions must arrive on the main thread.
        results.value = result
    }

    fun getResults(): LiveData<Resource<UserProfile>> {
        return results
    }

    override fun onCleared() {
        subscription?.unsubscribe()
    }
}
