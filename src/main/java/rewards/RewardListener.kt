package rewards

import app.basket2.Reward

/**
 * What a reward card reports (RewardViewHolder): its apply and remove buttons.
 */
interface RewardListener {
    fun onApplyReward(reward: Reward)

    fun onRemoveReward(reward: Reward)
}
