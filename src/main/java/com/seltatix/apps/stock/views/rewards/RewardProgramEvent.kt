/*
 * Holds the one-off events of the reward screen: opening a reward's detail or the in-store scan,
 * each with a redeemed-offer flag, and two error kinds.
 */
package com.seltatix.apps.stock.views.rewards

sealed class RewardProgramEvent {
    data class NavigateToRewardDetail(val reward: RedeemableRewardItem, val didRedeemOffer: Boolean) : RewardProgramEvent()
    data class NavigateToScanInStore(val didRedeemOffer: Boolean) : RewardProgramEvent()
    data class ShowRedeemError(val message: String) : RewardProgramEvent()
    data object ShowRestrictedOfferError : RewardProgramEvent()
}
