package com.seltatix.apps.stock.views.rewards

/**
 * The outcome of activating a reward: activated, refused because the member may not have it, or
 * failed with the server's message.
 */
sealed class RewardEffect {
    data object RewardActivated : RewardEffect()
    data class NotEligible(val message: String) : RewardEffect()
    data class ActivationFailed(val message: String) : RewardEffect()
}
