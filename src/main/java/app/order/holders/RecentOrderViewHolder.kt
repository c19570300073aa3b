/*
 * Fills a recent-order card with a ready date, a status line, action buttons chosen by completion
 * and curbside mode, a favorite toggle and a product summary. All strings come from
 * ContextHolder.context rather than the item view's context. The DashboardNavigator passed to bind
 * becomes the layout's model and also receives favorite-icon taps. The private extension
 * properties at the end give generic binding views the role names used throughout bind.
 */
package app.order.holders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.attrs.ViewAnimUtils.animateVisibility
import app.common.ContextHolder
import app.dashboard.DashboardNavigator
import app.order.utils.isCompleted
import app.order.utils.isCurbside
import app.order.utils.isPickupSoon
import app.order.utils.isReadyForPickup
import app.order2.RecentOrderWrapper
import app.res.DrawableIds
import app.resources2.R
import app.ui.binding2.OrderAddressesBinding
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.utils.OrderTimeFormatter
import com.seltatix.apps.stock.utils.formatTime
import com.seltatix.apps.stock.utils.DateUtils.getDaySuffix
import com.seltatix.apps.stock.utils.getTimeFormatter
import java.time.LocalDateTime

internal class RecentOrderViewHolder(private val binding: OrderAddressesBinding) :
    RecyclerView.ViewHolder(binding.getRoot()) {
    fun bind(
        orderWrapper: RecentOrderWrapper,
        reorderItemListener: DashboardNavigator,
        showFavoriteIcon: Boolean
    ) {
        val order: RecentOrder = orderWrapper.recentOrder
        // The navigator becomes the layout's model, so the layout's click bindings call its
        // methods.
        binding.setModel(reorderItemListener)
        binding.addressesView.bindOrder(order)

        binding.countryText.text =
            ContextHolder.context.getString(R.string.country_value, orderWrapper.recentOrder.oloId)

        // Line 2 (Order Date )
        try {
            // Parsing or formatting can throw. The exception is then only logged, and lineTwo
            // keeps whatever text it already had, possibly from an order bound earlier.
            val dateTime: LocalDateTime =
                LocalDateTime.parse(order.getReadyTime(), getTimeFormatter())
            // order_from_date receives two arguments: the date in the pattern "EEEE, MMMM d" (for
            // example "Tuesday, March 5") and the suffix from getDaySuffix for the same date.
            binding.lineTwo.text =
                ContextHolder.context.getString(R.string.order_from_date).format(
                    dateTime.formatTime("EEEE, MMMM d"),
                    getDaySuffix(dateTime)
                )
        } catch (e: Throwable) {
            timber.log.Timber.e(e)
        }

        // Line 1 (Order Status)
        if (isReadyForPickup(order)) {
            (if (isCompleted(order)) binding.completedLabel else binding.inProgressLabel).text = String.format(
                ContextHolder.context.getString(R.string.your_order_is_ready).toString(),
                OrderTimeFormatter.formatPickupWindow(ContextHolder.context.resources, order))
        } else if (isPickupSoon(order)) {
            (if (isCompleted(order)) binding.completedLabel else binding.inProgressLabel).text = String.format(
                ContextHolder.context.getString(R.string.order_pickup_soon).toString(),
                OrderTimeFormatter.formatPickupWindow(ContextHolder.context.resources, order))
        } else {
            // This branch runs only when the order is neither ready for pickup nor due soon. In
            // the two earlier branches, the status text goes to completedLabel for completed
            // orders and to inProgressLabel otherwise. Here it always goes to inProgressLabel.
            bindStatusLabel(order)
        }
        // Exactly one status label is shown. Call-store appears only for open curbside orders,
        // directions only for open non-curbside orders, and order-again only for completed ones.
        // For example, a completed curbside order shows completedLabel and orderAgainButton and
        // hides the other three.
        animateVisibility(binding.inProgressLabel, !isCompleted(order))
        animateVisibility(binding.completedLabel, isCompleted(order))
        animateVisibility(binding.callStoreButton, !isCompleted(order) && isCurbside(order))
        animateVisibility(binding.directionsButton, !isCompleted(order) && !isCurbside(order))
        animateVisibility(binding.orderAgainButton, isCompleted(order))

        // Each bind resets the icon to the unfavorite image; no favorite state is read from the
        // order.
        setFavoriteIcon(false)
        binding.favoriteIcon.contentDescription =
            ContextHolder.context.getString(R.string.change_favorite_status)
        animateVisibility(binding.favoriteIcon, showFavoriteIcon)
        // Setting a new listener replaces the one from the previous bind. Because false is always
        // passed, every tap sets the favorite image and calls openFirst.
        binding.favoriteIcon.setOnClickListener { view1 ->
            onFavoriteIconClick(
                this,
                false,
                reorderItemListener,
                view1
            )
        }
        // The first product's name is used; if there are none, the first unavailable product goes
        // into not_available. If both lists are empty, cityText is left unchanged.
        if (order.orderProducts.size > 0) {
            binding.cityText.text =
                order.orderProducts.get(0).name
        } else if (order.unavailableProducts.size > 0) {
            binding.cityText.text = String.format(
                ContextHolder.context.getString(R.string.not_available).toString(),
                order.unavailableProducts.get(0).getName()
            )
        }

        // Exactly 2 products use the singular more_item text. More than 2 pass size minus one, so
        // 5 products give 4. With 0 or 1 product the line is hidden.
        if (order.orderProducts.size == 2) {
            binding.zipText.text = ContextHolder.context.getString(R.string.more_item)
            binding.zipText.visibility = View.VISIBLE
        } else if (order.orderProducts.size > 2) {
            binding.zipText.text = String.format(
                ContextHolder.context.getString(R.string.more_items).toString(),
                order.orderProducts.size - 1
            )
            binding.zipText.visibility = View.VISIBLE
        } else {
            binding.zipText.visibility = View.GONE
        }

    }

    /**
     * Curbside orders get order_ready with a relative ready time. Other orders get an absolute
     * ready time in the ASAP or scheduled wording.
     */
    private fun bindStatusLabel(order: RecentOrder) {
        if (isCurbside(order)) {
            binding.inProgressLabel.text = ContextHolder.context.getString(
                    if (order.timeMode == "asap") R.string.order_ready else R.string.order_ready, //Scheduled Order
                    OrderTimeFormatter.formatReadyRelative(ContextHolder.context.resources, order)
                )
        } else {
            // The comparison is an exact match on "asap"; any other value, null included, takes
            // the scheduled wording.
            if (order.timeMode == "asap") {
                binding.inProgressLabel.text = String.format(
                    ContextHolder.context.getString(R.string.order_will_be_ready).toString(),
                    OrderTimeFormatter.formatReadyAbsolute(ContextHolder.context.resources, order)
                )
            } else {
                binding.inProgressLabel.text = String.format(
                    ContextHolder.context.getString(R.string.order_will_be_ready_scheduled).toString(),
                    OrderTimeFormatter.formatReadyAbsolute(ContextHolder.context.resources, order)
                )
            }
        }
    }

    /**
     * Only the drawable changes here; nothing is stored, so the next bind resets the icon again.
     */
    private fun setFavoriteIcon(isFavorite: Boolean) {
        if (isFavorite) {
            binding.favoriteIcon.setImageResource(DrawableIds.ic_favorite_9)
        } else {
            binding.favoriteIcon.setImageResource(DrawableIds.ic_unfavorite_9)
        }
    }

    /**
     * The icon flips to the opposite of isFavorite before the navigator is notified through
     * openFirst.
     */
    private fun onFavoriteIconClick(
        holder: RecentOrderViewHolder,
        isFavorite: Boolean,
        navigator: DashboardNavigator,
        view: View
    ) {
        holder.setFavoriteIcon(!isFavorite)
        navigator.openFirst()
    }

    companion object RecentOrderViewHolderFactory {
        fun create(parent: ViewGroup): RecentOrderViewHolder {
            val inflater = LayoutInflater.from(parent.getContext())
            val binding: OrderAddressesBinding =
                DataBindingUtil.inflate(inflater, R.layout.row_reorder_order_view, parent, false)
            return RecentOrderViewHolder(binding)
        }
    }
}

// The card's views (row_reorder_order_view, OrderAddressesBinding) under the names this holder uses.
private val OrderAddressesBinding.favoriteIcon get() = editIcon
private val OrderAddressesBinding.orderAgainButton get() = labelView
private val OrderAddressesBinding.callStoreButton get() = titleView
private val OrderAddressesBinding.directionsButton get() = emptyText
private val OrderAddressesBinding.completedLabel get() = stateText
private val OrderAddressesBinding.inProgressLabel get() = lineOne
