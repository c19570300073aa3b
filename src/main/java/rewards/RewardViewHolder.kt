/*
 * Binds one reward card: title, apply or applied button, points, status icons, image, and click
 * handlers for applying and removing. Holders are made only through the FACTORY companion. The
 * listener is fetched through a function at click time, so a listener that changes or becomes null
 * after binding is still respected.
 */
package rewards

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.attrs.ViewAnimUtils.animateVisibility
import app.basket2.Reward
import app.basket2.RewardType
import app.resources2.DrawableIds
import app.resources2.ResourceIds2
import app.ui.binding2.MaterialCardBinding2
import com.squareup.picasso.Picasso

class RewardViewHolder private constructor(private val binding: MaterialCardBinding2)
    : RecyclerView.ViewHolder(binding.root) {

    fun bind(
        reward: Reward,
        isApplied: Boolean,
        appliedMode: Boolean,
        getListener: () -> RewardListener?
    ) {
        binding.apply {
            detailText.text = reward.title
            actionButton.text = if (isApplied) itemView.context.getString(ResourceIds2.rewardAppliedButton) else itemView.context.getString(ResourceIds2.rewardApplyButton)
            // The button is hidden for an active reward, or, in applied mode, for a purchased,
            // applied, non-featured reward. INVISIBLE keeps its space in the layout.
            val hideApplied = appliedMode && reward.type == RewardType.PURCHASED_REWARD && isApplied && !reward.isFeatured
            actionButton.visibility = if (reward.isActive || hideApplied) View.INVISIBLE else View.VISIBLE

            animateVisibility(subtitleText, reward.isActive)
            animateVisibility(leadingIcon, isApplied)

            animateVisibility(menuIcon, reward.points > 0)
            animateVisibility(titleText, reward.points > 0)
            titleText.text = reward.points.toString()

            // An empty URL and a failed load both end with the fallback drawable.
            if (reward.imageUrl.isNotEmpty()) {
                Picasso.get()
                    .load(reward.imageUrl)
                    .error(DrawableIds.rewardImageFallback)
                    .into(trailingIcon)
            } else {
                trailingIcon.setImageResource(DrawableIds.rewardImageFallback)
            }

            root.setOnClickListener { getListener.onApplyClick(reward) }
            actionButton.setOnClickListener { getListener.onRemoveClick(reward) }
        }
    }

    companion object FACTORY {
        fun create(parent: ViewGroup): RewardViewHolder {
            val binding = MaterialCardBinding2.inflate(LayoutInflater.from(parent.context), parent, false)
            return RewardViewHolder(binding)
        }

        /**
         * Each property turns the listener getter into a click handler that calls the listener if
         * one exists and otherwise does nothing.
         */
        private val (() -> RewardListener?).onApplyClick 
        get() = { reward: Reward ->
            this()?.onApplyReward(reward)
        }
        private val (() -> RewardListener?).onRemoveClick 
        get() = { reward: Reward ->
            this()?.onRemoveReward(reward)
        }
    }
}
