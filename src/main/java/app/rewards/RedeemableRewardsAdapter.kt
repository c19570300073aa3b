/*
 * Shows one row per group of redeemable rewards, and each row holds its own horizontal list.
 * setGroups replaces the whole keyed map. onBindViewHolder turns a row position into a key through
 * the map's iteration order. Each bind builds a fresh RewardsAdapter from UI models whose redeem
 * button follows the adapter-wide highlighted flag.
 */
package app.rewards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.RecyclerListBinding
import com.seltatix.apps.stock.views.rewards.RedeemableRewardItem
import com.seltatix.apps.stock.views.rewards.RewardActionListener
import app.dashboard.RedeemedRewardUiModel
import app.dashboard.RewardsAdapter
import app.resources2.ResourceIds2

class RedeemableRewardsAdapter(
    private val listener: RewardActionListener,
    private val highlighted: Boolean
) : RecyclerView.Adapter<RedeemableRewardsAdapter.GroupViewHolder>() {

    /**
     * mutableMapOf keeps insertion order, so the order of entries in newData decides the row
     * positions.
     */
    private val groups = mutableMapOf<Long, List<RedeemableRewardItem>>()

    class GroupViewHolder(private val binding: RecyclerListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // The horizontal layout manager is set once per holder, when it is created, not on
            // every bind.
            binding.list.layoutManager =
                LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        }

        fun bind(
            groupId: Long,
            rewards: List<RedeemableRewardItem>,
            listener: RewardActionListener,
            highlighted: Boolean
        ) {
            binding.title.text = when {
                // A key of -1 takes a fixed title without the count
                groupId == -1L -> itemView.context.getString(ResourceIds2.groupTitleDefault)
                // Several rewards pick the plural format, and one reward or none picks the single
                // format. The key is formatted into the title either way. For example, key 3 with
                // two rewards uses the plural format with 3.
                rewards.size > 1 -> String.format(
                    itemView.context.getString(ResourceIds2.groupTitlePlural),
                    groupId
                )

                else -> String.format(itemView.context.getString(ResourceIds2.groupTitleSingle), groupId)
            }

            val dashboard = rewards.map {
                RedeemedRewardUiModel(
                    reward = it,
                    showRedeemButton = highlighted
                )
            }
            // A new inner adapter is built on every bind. Its third argument is true only for a
            // group holding exactly one reward.
            val adapter = RewardsAdapter()
            adapter.setRewards(dashboard, listener, rewards.size == 1)
            binding.list.adapter = adapter
        }
    }

    fun setGroups(newData: Map<Long, List<RedeemableRewardItem>>) {
        // The old groups are dropped entirely. notifyDataSetChanged then rebinds every row, with
        // no diffing.
        groups.clear(); groups += newData; notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupViewHolder {
        val binding =
            RecyclerListBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return GroupViewHolder(binding)
    }

    override fun onBindViewHolder(holder: GroupViewHolder, position: Int) {
        // elementAt walks the key set on every bind, so position 2 gives the third key in
        // insertion order. getValue cannot miss here because the key comes from the same map.
        val uses = groups.keys.elementAt(position)
        holder.bind(uses, groups.getValue(uses), listener, highlighted)
    }

    override fun getItemCount() = groups.size
}
