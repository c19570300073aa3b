/*
 * Banner that shows the user's reward count with a plural-aware label, animating itself visible
 * only when the count is above zero. It inflates a ListItemTextBinding into itself, and each call
 * to bindRewardCount refreshes the text and sends taps on the row to the given ActionListener.
 */
package com.seltatix.apps.stock.views.dashboard

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.attrs.ViewAnimUtils
import app.ui.binding2.ListItemTextBinding
import app.dashboard.ActionListener
import resources.R

class HomeRewardsBannerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0)
    : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = ListItemTextBinding.inflate(LayoutInflater.from(context), this, true)

    fun bindRewardCount(rewardCount: Int, listener: ActionListener) {
        // A count of zero or less animates the banner out, but the plural text is still set for
        // that count.
        ViewAnimUtils.animateVisibility(this, rewardCount > 0)
        binding.secondText.text = resources.getQuantityString(
            R.plurals.home_rewards_count, rewardCount, rewardCount)
        binding.root.setOnClickListener { dispatchRewardClick(listener, it) }
    }

    private fun dispatchRewardClick(listener: ActionListener, view: View) {
        listener.onAction()
    }
}
