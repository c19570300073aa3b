/*
 * A wash event that carries a loyalty tier and can be wrapped in an ErrorResult through WashEvent.
 */
package app.wash.ui

import app.loyalty.LoyaltyTier

data class WashRewardApplied(val rewardType: LoyaltyTier) : WashEvent()
