/*
 * Fills a receipt-style confirmation layout from a RecentOrder: the order number, instructions for
 * the order type, whether store details show, and a ready-time title and time. bindOrder can run
 * before the view is attached. The order is kept in recentOrder and bound again in
 * onAttachedToWindow, so the same order is drawn twice and each step must be safe to repeat.
 * Ready-time text is set by setupReadyTimeText only when the order's readyTime parses.
 */
package com.seltatix.apps.stock.views.order.checkout.success

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.utils.formatTime
import com.seltatix.apps.stock.utils.getTimeFormatter
import app.ui.binding2.ReceiptBinding
import app.order2.ThanksInstructions
import java.time.LocalDateTime
import logging.Logger
import qh.OrderUtils
import app.resources2.ResourceIds2

class ConfirmationOrderDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : LinearLayout(context, attrs, defStyle) {
    /**
     * A null order is stored but changes no text, so the labels keep whatever an earlier bind set.
     */
    fun bindOrder(order: RecentOrder?) {
        this.recentOrder = order

        if (order != null) {
            this.binding.timeText.text = this.resources.getString(
                ResourceIds2.orderNumberFormat,
                order.oloId
            )

            // The !! throws if no instructions are found for the order type and store. An empty
            // result leaves dateText as it was.
            val instructions = ThanksInstructions.getOrderInstructions(OrderUtils.getOrderType(order), order.store)!!
            if (instructions.isNotEmpty()) {
                binding.dateText.text = instructions
            }
            // Store details are hidden for delivery orders and shown for every other order type.
            binding.storeText.visibility = if (OrderUtils.isDelivery(order)) View.GONE else View.VISIBLE

            this.setupReadyTimeText(order)
        }

    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Applies the stored order again, so a bind done before attach is redrawn once the view is
        // in a window.
        this.bindOrder(this.recentOrder)

    }

    val binding: ReceiptBinding =
        ReceiptBinding.inflate(LayoutInflater.from(context), this, true)

    var recentOrder: RecentOrder? = null

    /**
     * Parses readyTime with the shared formatter; on failure the error is logged and both
     * quantityText and itemText stay unchanged. A timeMode of exactly "asap" shows a ten-minute
     * window: a parsed 17:30 passes 17:30 and 17:40, each formatted with "h:mm", plus one "a"
     * suffix taken from the start time. Any other timeMode shows the single time with its suffix.
     */
    private fun setupReadyTimeText(order: RecentOrder) {
        run {
            try {
                LocalDateTime.parse(order.readyTime, getTimeFormatter())
            } catch (t: Throwable) {
                Logger.instance.e(t)
                null
            }
        }?.let {
            this.binding.itemText.text = if (order.timeMode == "asap") {
                this.binding.quantityText.text =
                    if (OrderUtils.isDelivery(order)) this.context.getString(ResourceIds2.asapDeliveryTitle) else this.context.getString(
                        ResourceIds2.asapPickupTitle
                    )
                String.format(
                    this.context.getString(ResourceIds2.asapReadyTimeRangeFormat),
                    it.formatTime("h:mm"),
                    it.plusMinutes(10).formatTime("h:mm"),
                    it.formatTime("a")
                )
            } else {
                this.binding.quantityText.text =
                    if (OrderUtils.isDelivery(order)) this.context.getString(ResourceIds2.scheduledDeliveryTitle) else this.context.getString(
                        ResourceIds2.scheduledPickupTitle
                    )
                String.format(
                    this.context.getString(ResourceIds2.scheduledReadyTimeFormat),
                    it.formatTime("h:mm a")
                )
            }
        }
    }
}
