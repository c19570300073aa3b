/*
 * Backs a reward detail screen: the reward comes from saved navigation arguments at construction,
 * and each loyalty state emitted by the repository is published as a Resource. Once a state
 * carries data, the same reward is also published as the redeemed item. Subscriptions live in one
 * CompositeDisposable that is cleared with the ViewModel.
 */
package com.seltatix.apps.stock.views.rewards

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import loyalty.AppLoyaltyRepository
import loyalty.AppLoyaltyState
import data.Resource
import disposables.CompositeDisposable

class RewardsDetailViewModel(
    private val repository: AppLoyaltyRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {
    private val disposables = CompositeDisposable()

    private val reward: RedeemableRewardItem

    private val detailResult = MutableLiveData<Resource<AppLoyaltyState>>()
    private val detailResults: LiveData<Resource<AppLoyaltyState>> = detailResult

    private val inProgress = MutableLiveData(false)
    private val progress: LiveData<Boolean> = inProgress

    private val redeemedItem = MutableLiveData<RedeemableRewardItem>()
    private val redeemedItemData: LiveData<RedeemableRewardItem> = redeemedItem

    init {
        val args = RewardsDetailArgs.fromSavedStateHandle(savedStateHandle)
        reward = args.redeemable

        disposables.add(repository.observeLoyaltyState().subscribe {
            onDetailLoaded(it)
        })
    }

    private fun onDetailLoaded(result: Resource<AppLoyaltyState>) {
        val loyaltyState = result.data
        // postValue delivers later on the main thread, while the assignment below is immediate, so
        // observers may see the redeemed item before this result.
        detailResult.postValue(result)

        if (loyaltyState != null) {
            redeemedItem.value = reward
        }
    }

    fun getRedeemedItemData(): LiveData<RedeemableRewardItem> {
        return redeemedItemData
    }

    override fun onCleared() {
        super.onCleared()
        disposables.clear()
    }
}
