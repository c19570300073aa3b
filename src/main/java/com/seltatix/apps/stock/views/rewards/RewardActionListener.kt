/*
 * Declares the callbacks a reward screen uses for selecting, redeeming and dismissing.
 */
package com.seltatix.apps.stock.views.rewards

interface RewardActionListener {
    fun onRewardSelected(reward: RedeemableRewardItem)
    fun onRedeemRequested(rewardData: RedeemableRewardItem) {}
    fun onDismiss()
}
