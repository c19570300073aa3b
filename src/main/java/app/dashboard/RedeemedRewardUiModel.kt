/*
 * Pairs a redeemable reward with whether its redeem button shows, hidden by default.
 */
package app.dashboard

import com.seltatix.apps.stock.views.rewards.RedeemableRewardItem

data class RedeemedRewardUiModel(
    val reward: RedeemableRewardItem,
    val showRedeemButton: Boolean = false
)
