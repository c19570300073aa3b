/*
 * Shows loyalty rewards in a horizontal list inside a vertical layout, with a title, points icons
 * and footer texts that callers show or hide one at a time. RewardsAdapter fills the list, while
 * the setters here only toggle parts of the inflated binding or set its text. The whole view hides
 * itself with an animation whenever showRewards gets an empty reward list.
 */
package com.seltatix.apps.stock.views.order.loyalty

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.attrs.ViewAnimUtils.animateVisibility
import app.ui.binding2.RecyclerListBinding2
import app.basket2.Reward
import app.resources2.ResourceIds2
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import rewards.RewardListener
import rewards.RewardsAdapter

class BasketLoyaltyRewardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    private val binding: RecyclerListBinding2
    private val adapter: RewardsAdapter
    var listener: RewardListener? = null

    init {
        binding = RecyclerListBinding2.inflate(LayoutInflater.from(context), this, true)
        // The adapter gets a lambda rather than the listener itself, so it reads listener when it
        // calls the lambda. A listener set after construction still takes effect, and while none
        // is set the lambda yields null.
        adapter = RewardsAdapter({ listener })
        orientation = VERTICAL

        binding.itemList.adapter = adapter
        binding.itemList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun showRewards(rewards: List<Reward>, appliedRewards: List<LoyaltyReward>, isFueling: Boolean = false) {
        animateVisibility(this, rewards.isNotEmpty(), true)
        adapter.setRewards(rewards, appliedRewards, isFueling)
    }

    fun setPointsVisible(isVisible: Boolean) {
        animateVisibility(binding.leftIcon, isVisible)
        animateVisibility(binding.rightIcon, isVisible)
    }

    fun setHeaderDetailsVisible(isVisible: Boolean) {
        animateVisibility(binding.emptyText, isVisible)
        animateVisibility(binding.footerText, isVisible)
    }

    fun setSubHeaderVisible(isVisible: Boolean) {
        animateVisibility(binding.orFooterText, isVisible)
    }

    fun setHeaderText(headerStr: String) {
        binding.listTitle.text = headerStr
        // An empty header hides the title instead of leaving a blank row.
        animateVisibility(binding.listTitle, headerStr.isNotEmpty())
    }

    fun setHideOnApply(hideOnApply: Boolean) {
        adapter.setUseAppliedList(hideOnApply)
    }

    fun setPoints(points: Int) {
        // footerText is also shown or hidden by setHeaderDetailsVisible, so points set here appear
        // only while the header details are visible.
        binding.footerText.text = context.getString(ResourceIds2.pointsFormat, points)
    }
}
