/*
 * Exposes loyalty data to the UI as LiveData. Each state emitted by the repository updates the
 * resource and a tier pair of fuel discount status and current user. The point calculations read
 * the latest resource, so countRewardsAffordable returns 0 until a resource has arrived. refresh
 * waits on the repository in an IO coroutine and toggles hasRewards around that wait. onCleared
 * ends the subscription.
 */
package app.loyalty.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.MutableLiveData
import app.loyalty.AppLoyaltyPurchasableOffer
import app.loyalty.LoyaltyOffersManager
import app.loyalty.AppLoyaltyState
import app.loyalty.UserStatus
import app.loyalty.filterItemsByAgeRestriction
import app.option.Option
import app.option.UserRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

class LoyaltyViewModel(
    val loyaltyRepository: LoyaltyOffersManager,
    private val userRepository: UserRepository
) :
    ViewModel() {

    // Disposable
    private val subscriptions = CompositeSubscription()

    // LoyaltyResource
    private val mutableLoyaltyResource = MutableLiveData<Option>()
    val loyaltyResource: LiveData<Option> = mutableLoyaltyResource

    // Status
    private val mutableTierInfo = MutableLiveData<Pair<UserStatus, Any?>>()
    val tierInfo: LiveData<Pair<UserStatus, Any?>> = mutableTierInfo

    // loading
    private val mutableLoading = MutableLiveData(false)
    val loading: LiveData<Boolean> = mutableLoading

    // hasRewards
    private val mutableHasRewards = MutableLiveData(false)
    val hasRewards: LiveData<Boolean> = mutableHasRewards

    private val mutableNotice = MutableLiveData<Any?>()
    val notice: LiveData<Any?> = mutableNotice

    init {
        // The subscription starts as soon as the view model exists. It is kept in subscriptions so
        // that onCleared can release it.
        subscriptions.add(loyaltyRepository.observeState().subscribe(::onLoyaltyStateLoaded))
    }

    private fun onLoyaltyStateLoaded(resource: Option) {
        mutableLoyaltyResource.setValue(resource)

        val item = (resource.value as AppLoyaltyState?)
        // A null resource value falls back to UserStatus.None.
        val fuel = item?.fuelDiscountState ?: UserStatus.None

        // postValue queues this update for the main thread, so tierInfo can change after
        // loyaltyResource has already been set.
        mutableTierInfo.postValue(fuel to userRepository.currentUser())
    }

    /* *
     * Returns the amount of points left required to unlock the next item/tier.
     */
    fun pointsToNextTier(appLoyaltyState: AppLoyaltyState): Int {
        // Example: with 120 points and offers at 100, 200 and 300, the result is 200 - 120 = 80.
        // The check is strict, so exactly 200 points targets 300 and gives 100.
        val userPoints = appLoyaltyState.redeemablePoints

        // find the difference between user points and first item in our sorted list that is higher
        // than the user's amount of points.
        val nextItem: AppLoyaltyPurchasableOffer? = appLoyaltyState.purchasableOffers.filterItemsByAgeRestriction(
            false
        )
            .sortedBy { it.pointsRequiredToRedeem }
            .firstOrNull { (it.pointsRequiredToRedeem) > userPoints }

        // when at the end of the list the user has no more tiers left
        return if (nextItem != null) {
            (nextItem.pointsRequiredToRedeem).toInt() - userPoints
        } else {
            // Also returned when age filtering leaves no offers.
            0
        }
    }

    fun countRewardsAffordable(pointsAmount: Int): Int {
        // Reads the most recent emitted resource. If there is no resource or its value is null, no
        // offers are counted and the result is 0.
        val offers = (loyaltyResource.value as Option?)?.value?.let {
            (it as AppLoyaltyState).purchasableOffers?.filterItemsByAgeRestriction(
                false
            )
        }

        var count = 0

        offers?.apply {
            for (offer in this) {
                // The check is inclusive: with offers at 100, 250 and 500 and 250 points, the
                // count is 2.
                if (offer.pointsRequiredToRedeem <= pointsAmount) {
                    count += 1
                }
            }
        }

        return count
    }

    fun refresh() {
        viewModelScope.launch(Dispatchers.IO) {
            // hasRewards is true only while the wait below runs. Errors are caught and logged, so
            // the reset to false runs after a failure too.
            mutableHasRewards.postValue(true)
            try {
                // If currentUser() returns null, the wait is skipped and the flag is reset right
                // away.
                if (userRepository.currentUser() != null) {
                    loyaltyRepository.awaitState()
                }
            } catch (e: Throwable) {
                Timber.e(e)
            }

            mutableHasRewards.postValue(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        subscriptions.unsubscribe()
    }
}
