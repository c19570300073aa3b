/*
 * A ConstraintLayout that inflates its own layout and fills in an order summary from a
 * RecentOrder. bindOrder sets the store name and ready date, and setReadyTime sets the ready-time
 * sentence, so callers choose which fields to fill.
 */
package com.seltatix.apps.stock.views.order.checkout

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.dashin.ordering.R
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.drabelio.feature.location.search.toDisplayName
import databinding.CheckoutOrderDetailsHeaderBinding
import java.time.LocalDateTime
import logging.Logger
import util.BasketTimeUtils
import util.ReadyTimeFormatter
import util.TimeUtils

class CheckoutOrderDetailsHeader @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

	/**
	 * attachToRoot is true, so the inflated views become children of this layout.
	 */
	val binding: CheckoutOrderDetailsHeaderBinding =
		CheckoutOrderDetailsHeaderBinding.inflate(LayoutInflater.from(context), this, true)

	fun setOnClickAction(action: () -> Unit) {
		binding.actionButton.setOnClickListener { action() }
	}

	fun bindOrder(order: RecentOrder): CheckoutOrderDetailsHeaderBinding = binding.apply {
		storeNameText.text = order.store.toDisplayName()
		// If parsing or formatting fails, the error is logged and readyDateText keeps its old
		// text, while the store name set above stays.
		try {
			val readyTime: LocalDateTime = LocalDateTime.parse(order.readyTime, BasketTimeUtils.orderTimeFormatter())
			readyDateText.text = context.getString(
				R.string.checkout_success_date_format,
				BasketTimeUtils.format(readyTime, "EEEE, MMMM d"),
				TimeUtils.formatTime(readyTime)
			)
		} catch (ex: Throwable) {
			Logger.e(ex)
		}
	}

	fun setReadyTime(recentOrder: RecentOrder) {
		// Any timeMode other than exactly "asap" uses the scheduled string; both branches format
		// the same time.
		val time: String = if (recentOrder.timeMode == "asap") {
			context.getString(
				R.string.checkout_success_ready_time_asap,
				ReadyTimeFormatter.format(resources, recentOrder)
			)
		} else {
			context.getString(
				R.string.checkout_success_ready_time_scheduled,
				ReadyTimeFormatter.format(resources, recentOrder)
			)
		}
		binding.readyTimeText.text = time
	}
}
