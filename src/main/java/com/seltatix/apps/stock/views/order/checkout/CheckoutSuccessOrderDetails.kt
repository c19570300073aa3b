/*
 * Fills the order-confirmation panel from a RecentOrder. bindOrder sets the addresses and a
 * thank-you title, setReadyTime writes the ready-time subtitle, and the two action setters reveal
 * buttons as needed. Each method touches different views, so callers may invoke them in any order.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import res.StringIds
import app.ui.binding2.AddressesBinding
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.utils.DateUtils
import com.seltatix.apps.stock.utils.OrderTimeFormatter
import com.seltatix.apps.stock.utils.formatTime
import com.seltatix.apps.stock.utils.getTimeFormatter
import java.time.LocalDateTime
import qh.OrderUtils
import logging.Logger

class CheckoutSuccessOrderDetails @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttrs: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttrs) {
    val binding = AddressesBinding.inflate(LayoutInflater.from(context), this, true)

    fun setPrimaryAction(action: () -> Unit) {
        // The button becomes visible only once an action is set; this method never hides it.
        binding.saveButton.isVisible = true
        binding.saveButton.setOnClickListener { action.invoke() }
    }

    fun setSecondaryAction(action: () -> Unit) {
        binding.clearButton.isVisible = true
        binding.clearButton.setOnClickListener { action.invoke() }
    }

    fun setReadyTime(recentOrder: RecentOrder) {
        // OrderUtils decides between relative and absolute wording; a timeMode of exactly asap
        // selects the asap variant, and any other value selects the earliest variant.
        if (!OrderUtils.isRelativeReadyTime(recentOrder)) {
            val readyFormat =
                if (recentOrder.timeMode == "asap") StringIds.msg_asap else StringIds.msg_earliest
            binding.subtitleView.text =
                context.getString(
                    readyFormat, OrderTimeFormatter.formatReadyAbsolute(
                        resources, recentOrder
                    )
                )
        } else {
            val readyFormat =
                if (recentOrder.timeMode == "asap") StringIds.msg_asap_relative else StringIds.msg_earliest_relative
            binding.subtitleView.text =
                context.getString(
                    readyFormat, OrderTimeFormatter.formatReadyRelative(
                        resources, recentOrder
                    )
                )
        }
    }

    /**
     * Because of apply, the function returns the binding.
     */
    fun bindOrder(order: RecentOrder) = binding.apply {
        addresses.bindOrder(order)

        // A parsing failure is caught and logged, and the title keeps its previous text.
        Logger.runCatching {
            val time = LocalDateTime.parse(order.readyTime, getTimeFormatter())
            // The date pattern gives text like Friday, March 7, and getDaySuffix supplies the day
            // suffix as a separate format argument.
            titleView.text = String.format(
                context.getString(StringIds.msg_order_thanks),
                time.formatTime("EEEE, MMMM d"),
                DateUtils.getDaySuffix(time)
            )
        }.onFailure {
            Logger.error(it)
        }
    }
}
