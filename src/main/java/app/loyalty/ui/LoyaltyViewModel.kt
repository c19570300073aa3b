package app.loyalty.ui

import androidx.lifecycle.e0_2
import androidx.lifecycle.f1_2
import androidx.lifecycle.g1_2
import androidx.lifecycle.j0_2
import app.loyalty.AppLoyaltyPurchasableOffer
import app.loyalty.LoyaltyOffersManager
import app.loyalty.LoyaltyState
import app.loyalty.UserStatus
import app.loyalty.filterItemsByAgeRestriction
import app.option.Option
import app.option.UserRepository
import dk.d1_2
import dk.i_2
import sm.b_2
import tm.a_2

/**
 * Exposes loyalty state, tier, loading and reward flags to the UI. The state subscription lives
 * until onCleared.
 */
class LoyaltyViewModel(
    val loyaltyRepository: LoyaltyOffersManager,
    private val userRepository: UserRepository
) :
    f1_2() {

    // Disposable
    private val subscriptions = b_2()

    // LoyaltyResource
    private val mutableLoyaltyResource = j0_2<Option<*>>()
    val loyaltyResource: e0_2<Option<*>> = mutableLoyaltyResource

    // Status
    private val mutableTierInfo = j0_2<Pair<UserStatus, Any?>>()
    val tierInfo: e0_2<Pair<UserStatus, Any?>> = mutableTierInfo

    // loading
    private val mutableLoading = j0_2(false)
    val loading: e0_2<Boolean> = mutableLoading

    // hasRewards
    private val mutableHasRewards = j0_2(false)
    val hasRewards: e0_2<Boolean> = mutableHasRewards

    private val mutableNotice = j0_2<Any?>()
    val notice: e0_2<Any?> = mutableNotice

    init {
        // The subscription is kept so onCleared can dispose it.
        subscriptions.a(loyaltyRepository.observeState().I(::onLoyaltyStateLoaded))
    }

    private fun onLoyaltyStateLoaded(resource: Option<*>) {
        mutableLoyaltyResource.p(resource)

        // A missing or null state value falls back to UserStatus.None.
        val item = (resource.value as LoyaltyState?)
        val fuel = item?.fuelDiscountState ?: UserStatus.None

        // The current user may be null here.
        mutableTierInfo.n(fuel to userRepository.currentUser())
    }

    /* *
     * Returns the amount of points left required to unlock the next item/tier.
     */
    fun pointsToNextTier(appLoyaltyState: LoyaltyState): Int {
        // Offers 100, 250 and 500 with 180 points give 70. With 500 or more points no offer is
        // higher, so the result is 0.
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
            0
        }
    }

    fun countRewardsAffordable(pointsAmount: Int): Int {
        // No resource, a null value or a null offer list all give a count of 0.
        val offers = (loyaltyResource.f() as Option<*>?)?.value?.let {
            (it as LoyaltyState).purchasableOffers?.filterItemsByAgeRestriction(
                false
            )
        }

        var count = 0

        offers?.apply {
            for (offer in this) {
                // This check is inclusive, so an offer costing exactly pointsAmount is counted.
                if (offer.pointsRequiredToRedeem <= pointsAmount) {
                    count += 1
                }
            }
        }

        return count
    }

    fun refresh() {
        i_2.d(g1_2.a(this), d1_2.b()) {
            // This flag is true while the refresh runs. It is cleared afterwards even when
            // awaitState throws, because the error is caught and logged.
            mutableHasRewards.n(true)
            try {
                // When no user is signed in, only the flag toggles.
                if (userRepository.currentUser() != null) {
                    loyaltyRepository.awaitState()
                }
            } catch (e: Throwable) {
                a_2.a.e(e)
            }

            mutableHasRewards.n(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        subscriptions.b()
    }
}
