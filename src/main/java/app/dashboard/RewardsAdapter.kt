/*
 * Shows rewards in a `RecyclerView`, either as normal rows or as large cards, with a single
 * placeholder row when the list is empty. `setRewards` replaces the list, the listener and the
 * mode together and rebinds everything. From those, `getItemViewType` picks a layout,
 * `onCreateViewHolder` inflates the matching binding, and `onBindViewHolder` dispatches on the
 * holder class. Both reward holders switch icons on `canPurchase` and hand the redeem button to
 * `RedeemButtonBinder`. Taps go to the `RewardActionListener`: a row tap to `onRewardSelected`,
 * the redeem button to `onRedeemRequested` and the placeholder action to `onDismiss`.
 */
package app.dashboard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatButton
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding2.CardActionBinding
import app.ui.binding2.CardItemBinding2
import app.ui.binding2.CartItemBinding
import com.seltatix.apps.stock.utils.loadThumbnail
import com.seltatix.apps.stock.views.rewards.RedeemableRewardItem
import com.seltatix.apps.stock.views.rewards.RewardActionListener

class RewardsAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * The `value` ints serve as the `RecyclerView` view type ids, and `onCreateViewHolder`
     * compares against them.
     */
    enum class RewardViewType(val value: Int) {
        PLACEHOLDER(0),
        NORMAL(1),
        LARGE(2)
    }

    private var rewards: MutableList<RedeemedRewardUiModel> = mutableListOf()
    private var listener: RewardActionListener? = null
    /**
     * Applies to every row at once. There is no per-item choice between normal and large layouts.
     */
    private var largeMode = false

    /**
     * Copies `rewardData` into a new list, so later changes to the caller's list do not reach the
     * adapter until `setRewards` is called again.
     */
    fun setRewards(
        rewardData: List<RedeemedRewardUiModel>,
        listener: RewardActionListener,
        largeMode: Boolean = false
    ) {
        this.largeMode = largeMode
        this.listener = listener
        this.rewards = rewardData.toMutableList()
        notifyDataSetChanged()
    }

    class NormalRewardViewHolder(private val binding: CartItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: RedeemedRewardUiModel, listener: RewardActionListener?) {
            val reward = model.reward
            binding.totalText.text = reward.title
            binding.nameText.text = reward.body
            binding.priceText.text = reward.points.toString()
            // When `canPurchase` is true, the thumbnail shows and the badge and remove icon are
            // hidden. When it is false, the reverse holds.
            if (reward.canPurchase) {
                binding.thumbnailView.visibility = View.VISIBLE
                binding.badgeView.visibility = View.GONE
                binding.removeIcon.visibility = View.GONE
            } else {
                binding.thumbnailView.visibility = View.GONE
                binding.badgeView.visibility = View.VISIBLE
                binding.removeIcon.visibility = View.VISIBLE
            }
            loadThumbnail(binding.iconView, reward.imageUrl.takeIf { it.isNotEmpty() })
            RedeemButtonBinder.bind(binding.quantityButton, model, listener)
            // Captures the listener passed at bind time. Because `setRewards` rebinds every row, a
            // new listener replaces the old one on each row.
            binding.root.setOnClickListener { onItemClick(listener, reward, it) }
        }

        private fun onItemClick(
            listener: RewardActionListener?,
            item: RedeemableRewardItem,
            view: View
        ) {
            listener?.onRewardSelected(item)
        }
    }

    /**
     * Uses the same visibility and click logic as `NormalRewardViewHolder`, applied to the fields
     * of the card layout.
     */
    class LargeRewardViewHolder(private val binding: CardItemBinding2) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(model: RedeemedRewardUiModel, listener: RewardActionListener?) {
            val reward = model.reward
            binding.badgeText.text = reward.title
            binding.nameText.text = reward.body
            binding.descriptionText.text = reward.points.toString()
            if (reward.canPurchase) {
                binding.favoriteIcon.visibility = View.VISIBLE
                binding.shareIcon.visibility = View.GONE
                binding.deleteIcon.visibility = View.GONE
            } else {
                binding.favoriteIcon.visibility = View.GONE
                binding.shareIcon.visibility = View.VISIBLE
                binding.deleteIcon.visibility = View.VISIBLE
            }
            loadThumbnail(binding.photoImage, reward.imageUrl.takeIf { it.isNotEmpty() })
            RedeemButtonBinder.bind(binding.addButton, model, listener)
            binding.root.setOnClickListener { onItemClick(listener, reward, it) }
        }

        private fun onItemClick(
            listener: RewardActionListener?,
            item: RedeemableRewardItem,
            view: View
        ) {
            listener?.onRewardSelected(item)
        }
    }

    /**
     * Shown alone when there are no rewards. Its action button forwards to `onDismiss`.
     */
    class PlaceholderViewHolder(private val binding: CardActionBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(listener: RewardActionListener?) {
            binding.actionButton.setOnClickListener {
                onPlaceholderClick(
                    listener,
                    it
                )
            }
        }

        private fun onPlaceholderClick(listener: RewardActionListener?, view: View) {
            listener?.onDismiss()
        }
    }

    override fun getItemCount(): Int {
        // Never returns less than 1, so the placeholder has a slot: 0 rewards give 1 item, and 3
        // rewards give 3.
        return (rewards.size).coerceAtLeast(1)
    }

    override fun getItemViewType(position: Int): Int {
        // `position` is ignored. All rows share one type, chosen by whether the list is empty and
        // then by `largeMode`.
        return if (rewards.size == 0) {
            RewardViewType.PLACEHOLDER.value
        } else if (largeMode) {
            RewardViewType.LARGE.value
        } else {
            RewardViewType.NORMAL.value
        }
    }

    /**
     * The placeholder bind never indexes `rewards`, so an empty list is not read at position 0.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is NormalRewardViewHolder) {
            holder.bind(rewards[position], listener)
        } else if (holder is LargeRewardViewHolder) {
            holder.bind(rewards[position], listener)
        } else if (holder is PlaceholderViewHolder) {
            holder.bind(listener)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // Any type other than placeholder or large, including an unknown int, falls through to the
        // normal row layout.
        return if (viewType == RewardViewType.PLACEHOLDER.value) {
            val cartItemBinding = CardActionBinding.inflate(inflater, parent, false)
            PlaceholderViewHolder(cartItemBinding)
        } else if (viewType == RewardViewType.LARGE.value) {
            val cardItemBinding = CardItemBinding2.inflate(inflater, parent, false)
            LargeRewardViewHolder(cardItemBinding)
        } else {
            val cartItemBinding = CartItemBinding.inflate(inflater, parent, false)
            NormalRewardViewHolder(cartItemBinding)
        }
    }

    private object RedeemButtonBinder {
        fun bind(
            button: AppCompatButton,
            model: RedeemedRewardUiModel,
            listener: RewardActionListener?
        ): AppCompatButton {
            return button.updateButton(model, listener)
        }

        private fun AppCompatButton.updateButton(
            model: RedeemedRewardUiModel,
            listener: RewardActionListener?
        ): AppCompatButton {
            // Both flags must be true. For example, `showRedeemButton` true with `canPurchase`
            // false hides the button.
            val redeemable = model.showRedeemButton && model.reward.canPurchase
            visibility = if (redeemable) View.VISIBLE else View.GONE
            // Passing null clears any click handler left from an earlier bind when the view is
            // recycled for a non-redeemable reward.
            setOnClickListener(if (redeemable) View.OnClickListener { notifyRedeem(listener, model, it) } else null)
            return this
        }

        private fun notifyRedeem(
            listener: RewardActionListener?,
            model: RedeemedRewardUiModel,
            view: View
        ) {
            listener?.onRedeemRequested(model.reward)
        }
    }
}
