/*
 * Holds the loyalty point state behind the dash cash screen. At construction it subscribes to the
 * repository's loyalty update stream and republishes each state into result, and the subscription
 * is cleared in onCleared. pointsState holds the displayed balance, and points is a running
 * counter that redeemHundred and undoRedeem move by 100. After each move, both recompute the two
 * ObservableBooleans read by data binding. setPoints must run before redeemHundred or undoRedeem,
 * because both dereference pointsState.value with !!.
 */
package com.seltatix.apps.stock.views.dashcash

import androidx.databinding.ObservableBoolean
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import common.Resource
import kotlinx.coroutines.launch
import app.loyalty.LoyaltyOffersManager as AppLoyaltyRepository
import app.loyalty.AppLoyaltyState
import rx.subscriptions.CompositeSubscription

class DashCashViewModel(val appLoyaltyRepository: AppLoyaltyRepository) :
    ViewModel() {

    private val disposables = CompositeSubscription()
    private val resultState = MutableLiveData<Resource<AppLoyaltyState>>()
    val result: LiveData<Resource<AppLoyaltyState>> = resultState
    private val pointsState = MutableLiveData<Int>()
    private var points: Int = 0

    val redeemEnabled = ObservableBoolean(true)
    val redeemAvailable = ObservableBoolean(true)

    val pointsLiveData: LiveData<Int> get() = pointsState

    init {
        disposables.add(
            appLoyaltyRepository.loyaltyUpdates().subscribe { state ->
                postResult(state)
            }

        )
    }

    private fun postResult(state: Resource<AppLoyaltyState>) {
        // LiveData only allows direct value assignment on the main thread, so the update stream
        // must deliver there.
        resultState.value = state
    }

    private fun hasEnoughPoints() = pointsState.value!! > 100

    /**
     * Is true only when the counter exceeds 100, e.g. 200 gives true and 100 gives false.
     */
    private fun canRedeemAgain() = points -100 > 0

    fun redeemHundred() {
        // With a balance of 350, newPoints is 250, so the balance drops to 250 and the counter
        // rises by 100. With 150, newPoints is 50 and nothing changes.
        val newPoints = pointsState.value!! - 100
        if (newPoints >= 100) {
            pointsState.value = newPoints
            points = points + 100
        }
        redeemAvailable.set(canRedeemAgain())
        redeemEnabled.set(hasEnoughPoints())

    }

    fun undoRedeem() {
        var newPoints = pointsState.value!!
        // Undoes only when the counter is at least 100, e.g. a counter of 100 adds 100 back to the
        // balance and returns the counter to 0.
        if (points -100 >= 0) {
            newPoints = newPoints + 100
            pointsState.value = newPoints
            points = points- 100
        }
        redeemAvailable.set(canRedeemAgain())
        redeemEnabled.set(hasEnoughPoints())
    }

    fun refresh() {
        viewModelScope.launch {
            appLoyaltyRepository.refreshLoyalty()
        }
    }

    fun clearState() {
    }

    override fun onCleared() {
        disposables.clear()
        super.onCleared()
    }

    fun setPoints(p: Double) {
        pointsState.value = p.toInt()
        points = 0
    }

    fun deductPoint() {
        // The counter can go negative here, e.g. from 0 to -100.
        points = points - 100
        redeemEnabled.set(false)
        redeemAvailable.set(canRedeemAgain())
    }

    companion object
}
