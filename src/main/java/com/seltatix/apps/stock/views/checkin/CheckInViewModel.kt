/*
 * Holds check-in screen state as LiveData fed by two Rx streams. The user starts as the user
 * manager's current user and is then replaced on each user change. Loyalty state updates are
 * republished unchanged as check-in results. Both subscriptions share one composite, which is
 * disposed when the view model is cleared.
 */
package com.seltatix.apps.stock.views.checkin

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer
import loyalty.AppLoyaltyRepository
import loyalty.AppLoyaltyState
import account.UserProfile
import text.StringRes
import data.Resource
import data.UserRepository
import rx.CompositeDisposable

class CheckInViewModel(
    private val userRepositoryRx: UserRepository,
    private val appLoyaltyRepository: AppLoyaltyRepository
) : ViewModel() {

    private val disposables = CompositeDisposable()

    private val userState = MutableLiveData(
        DrabeLioApplication.services().userManager().currentUser()
    )
    val userStateData: LiveData<UserProfile?> get() = userState

    private val checkInResult = MutableLiveData<Resource<AppLoyaltyState>>()
    val checkInResultData: LiveData<Resource<AppLoyaltyState>> =
        checkInResult

    private val loyaltyOffers =
        MutableLiveData<Pair<List<AppLoyaltyOffer>, List<StringRes.Text>>>()
    private val loyaltyOffersData = loyaltyOffers

    init {
        disposables.add(
            DrabeLioApplication.services().userManager().userChanges().subscribe(::updateUserState)
        )

        disposables.add(
            appLoyaltyRepository.stateUpdates().subscribe(::updateOffers)
        )
    }

    private fun updateUserState(data: Resource<UserProfile>) {
        // postValue lets this subscriber callback run on any thread and hands the value to the
        // main thread.
        userState.postValue(data.data())
    }

    private fun updateOffers(resource: Resource<AppLoyaltyState>) {
        // Assigning value directly must happen on the main thread, unlike the postValue above, so
        // this stream has to emit there.
        checkInResult.value = resource
    }

    override fun onCleared() {
        // Disposing first stops both streams from writing into LiveData after the view model is
        // cleared.
        disposables.dispose()
        super.onCleared()
    }
}
