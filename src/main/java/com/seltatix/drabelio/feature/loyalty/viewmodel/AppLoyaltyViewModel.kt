/*
 * Exposes the loyalty state held by AppLoyaltyRepository as LiveData, along with flags for
 * submitting and refreshing and one-shot action events. The constructor subscribes to the
 * repository's state stream and to the user state stream, and a successful user state triggers
 * refresh(). Both subscriptions are kept in one CompositeDisposable, which onCleared() disposes.
 * redeemPoints() and refresh() run in viewModelScope. Their results reach observers through the
 * repository stream, and redeemPoints() also reports its outcome through actionResult.
 */
package com.seltatix.drabelio.feature.loyalty.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import disposables.CompositeDisposable
import events.Event
import kotlin.comparisons.compareValues
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import logging.Logger
import loyalty.AppLoyaltyRepository
import loyalty.AppLoyaltyState
import loyaltyevents.AppLoyaltyEvent
import loyaltyprogram.LoyaltyProgram.LoyaltyTier
import userdata.Resource
import userdata.UserRepository

class AppLoyaltyViewModel(
    val appLoyaltyRepository: AppLoyaltyRepository,
    private val userRepository: UserRepository
) : ViewModel() {
    private val compositeDisposable = CompositeDisposable()
    private val mutableState = MutableLiveData<Resource<AppLoyaltyState>>()
    val state: LiveData<Resource<AppLoyaltyState>> = mutableState
    private val mutableSubmitting = MutableLiveData(false)
    val submitting: LiveData<Boolean> = mutableSubmitting
    private val mutableRefreshing = MutableLiveData(false)
    val refreshing: LiveData<Boolean> = mutableRefreshing
    private val mutableActionResult = MutableLiveData<Event<AppLoyaltyEvent>>()
    val actionResult: LiveData<Event<AppLoyaltyEvent>> = mutableActionResult

    init {
        // Each emission from the repository is handed to mutableState, so fetchState() calls
        // elsewhere show up through state.
        compositeDisposable.add(appLoyaltyRepository.observeState().subscribe { mutableState.o(it) })
        compositeDisposable.add(userRepository.userState().asObservable().subscribe { if (it.isSuccess) refresh() })
    }

    /**
     * Sorts the tiers by requiredPoints in ascending order and takes the first one above the
     * truncated points. For example, with 120.7 points and tiers of 100, 250 and 500, the result
     * is 250 - 120 = 130. With no higher tier, or no tiers at all, the result falls back to
     * currentPoints - currentPoints = 0.
     */
    fun pointsToNextTier(state: AppLoyaltyState): Int {
        val currentPoints = state.points.toInt()
        val tier =
            state.tiers.sortedWith(PointsComparator()).firstOrNull { it.requiredPoints > currentPoints }
        return (tier?.requiredPoints?.toInt() ?: currentPoints) - currentPoints
    }

    override fun onCleared() {
        super.onCleared()
        compositeDisposable.dispose()
    }

    fun countTiersReached(pointsAmount: Double): Int {
        val currentPoints = pointsAmount.toInt()
        // Reads the last cached state rather than a passed-in state, so the result is 0 until the
        // first state arrives.
        val tiers = state.value?.data?.tiers
        return if (!tiers.isNullOrEmpty()) {
            tiers.count {
                // Points are truncated first, so 249.9 counts as 249 and a tier at 250 is not
                // reached. With tiers of 100, 250 and 500 and 300 points, the result is 2.
                it.requiredPoints <= currentPoints
            }
        } else {
            0

        }
    }

    fun redeemPoints(amount: Long) {
        viewModelScope.launch(Dispatchers.b()) {
            mutableSubmitting.m(true)
            try {
                appLoyaltyRepository.redeem(amount)
                // The state is fetched after the redemption so that the new balance reaches state.
                // A throw from either call produces a Failure event.
                appLoyaltyRepository.fetchState()
                mutableActionResult.m(AppLoyaltyEvent.Success.toEvent())
            } catch (e: Throwable) {
                mutableActionResult.m(AppLoyaltyEvent.Failure(e).toEvent())
            } finally {
                // This sits in finally so that submitting goes back to false on both success and
                // failure.
                mutableSubmitting.m(false)
            }
        }
    }

    fun refresh() {
        viewModelScope.launch {
            mutableRefreshing.m(true)
            try {
                // Only signed-in users have loyalty state to reload.
                userRepository.currentUser?.let { appLoyaltyRepository.fetchState() }
            } catch (e: Throwable) {
                // Errors are only logged. The next line still clears refreshing, including when
                // there is no signed-in user and nothing was fetched.
                Logger.e(e)
            }
            mutableRefreshing.m(false)
        }
    }

    /**
     * Orders tiers by requiredPoints in ascending order. pointsToNextTier relies on this order to
     * find the nearest higher tier.
     */
    class PointsComparator : Comparator<LoyaltyTier> {
        override fun compare(firstTier: LoyaltyTier, secondTier: LoyaltyTier): Int {
            return compareValues(firstTier.requiredPoints, secondTier.requiredPoints)
        }
    }
}
