/*
 * Displays an order's cost summary by handing OrderTotalData to a data-bound layout and then
 * setting the rewards title in code.
 */
package com.seltatix.apps.stock.views.order.total

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding2.OrderTotalBinding
import com.seltatix.apps.stock.utils.isNullOrEmptyOrNullString
import app.resources2.StringIds

class OrderTotalView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(
    context, attrs, defStyleAttr
) {
    /**
     * Inflated with attachToRoot true, so the layout becomes this view's child during
     * construction.
     */
    private val binding =
        OrderTotalBinding.inflate(LayoutInflater.from(context), this, true)

    fun setData(orderTotalData: OrderTotalData) {
        binding.setData(orderTotalData)

        with(binding) {
            // Falls back to the default reward title resource when isNullOrEmptyOrNullString is
            // true for the name; otherwise it shows the name unchanged.
            rewardsTitle.text = if (orderTotalData.rewardName.isNullOrEmptyOrNullString()) {
                context.getString(StringIds.defaultRewardTitle)
            } else {
                orderTotalData.rewardName
            }
        }
    }
}
