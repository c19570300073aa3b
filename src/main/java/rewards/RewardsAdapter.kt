/*
 * Feeds reward cards from a reward list and an applied-reward list in one of three ways. In
 * applied mode, every reward is shown and counts as applied if it is a purchased reward.
 * Otherwise, if applied rewards exist and useAppliedList is set, only those are shown. Failing
 * both, all rewards are shown, each marked applied when an applied reward shares its reference.
 */
package rewards

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.basket2.Reward
import app.basket2.RewardType
import app.basket2.toOfferReward
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward

class RewardsAdapter(private val getListener: () -> RewardListener?) :
    RecyclerView.Adapter<RewardViewHolder>() {

    private var rewards: List<Reward> = emptyList()
    private var appliedRewards: List<LoyaltyReward> = emptyList()
    private var useAppliedList = true
    private var appliedMode = false

    fun setUseAppliedList(value: Boolean) {
        useAppliedList = value
        notifyDataSetChanged()
    }

    fun setRewards(rewards: List<Reward>, appliedRewards: List<LoyaltyReward>, appliedMode: Boolean) {
        this.rewards = rewards
        this.appliedRewards = appliedRewards
        this.appliedMode = appliedMode
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RewardViewHolder {
        return RewardViewHolder.FACTORY.create(parent)
    }

    override fun onBindViewHolder(holder: RewardViewHolder, position: Int) {
        if (appliedMode) {
            val reward = rewards[position]
            holder.bind(reward, reward.type == RewardType.PURCHASED_REWARD, appliedMode, getListener)
        } else if (appliedRewards.isNotEmpty() && useAppliedList) {
            // Each applied entry uses the reward with the same reference, or is converted with
            // toOfferReward when none matches.
            val loyalty = appliedRewards[position]
            val reward = rewards.firstOrNull { it.reference == loyalty.reference }
            if (reward != null) {
                holder.bind(reward, true, appliedMode, getListener)
            } else {
                holder.bind(loyalty.toOfferReward(), true, appliedMode, getListener)
            }
        } else {
            val isApplied = appliedRewards.any { it.reference == rewards[position].reference }
            holder.bind(rewards[position], isApplied, appliedMode, getListener)
        }
    }

    override fun getItemCount(): Int {
        // This must follow the same branch choice as onBindViewHolder, or positions would index
        // the wrong list.
        return if (!appliedMode && appliedRewards.isNotEmpty() && useAppliedList) {
            appliedRewards.size
        } else {
            rewards.size
        }
    }
}
