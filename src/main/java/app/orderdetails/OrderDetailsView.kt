/*
 * Base view that inflates the order summary layout into itself, wires optional click callbacks
 * onto its parts and fills them from SimpleOrderDetailsData. setOrderDetailsData switches between
 * a delivery layout and a curbside layout by toggling visibility. Each click target is visible
 * only in one mode, so a callback fires only while that mode's layout is shown.
 */
package app.orderdetails

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import app.attrs.animateVisibility
import app.handoff.isCurbsidePickup
import app.handoff.isDelivery
import app.resources2.R
import app.ui.binding2.OrderSummaryBinding
import com.seltatix.apps.stock.utils.DeliveryModeUtils

abstract class OrderDetailsView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /**
     * The layout is inflated with attachToParent set to true, so its views become children of this
     * view as soon as the view is constructed.
     */
    val binding = OrderSummaryBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    fun setSheetHandleVisible(isVisible: Boolean) {
        binding.imageLogo.animateVisibility(isVisible)
    }

    /**
     * Every listener setter follows this pattern: null removes the click handler, and a non-null
     * callback is wrapped so it ignores the clicked View.
     */
    fun setOnHandoffEditClickListener(listener: (() -> Unit)?) {
        if (listener == null) {
            binding.layoutFooter.setOnClickListener(null)
        } else {
            binding.layoutFooter.setOnClickListener { listener() }
        }
    }

    /**
     * layoutRow is visible only in curbside mode.
     */
    fun setOnStoreEditClickListener(listener: (() -> Unit)?) {
        if (listener == null) {
            binding.layoutRow.setOnClickListener(null)
        } else {
            binding.layoutRow.setOnClickListener { listener() }
        }
    }

    /**
     * The same callback is attached to both views. layoutContent is shown only in delivery mode.
     */
    fun setOnChooseDelivery(listener: (() -> Unit)?) {
        if (listener == null) {
            binding.textMessage.setOnClickListener(null)
            binding.layoutContent.setOnClickListener(null)
        } else {
            binding.textMessage.setOnClickListener { listener() }
            binding.layoutContent.setOnClickListener { listener() }
        }
    }

    /**
     * layoutPanel is shown only in delivery mode.
     */
    fun setOnChooseDeliveryStore(listener: (() -> Unit)?) {
        if (listener == null) {
            binding.layoutPanel.setOnClickListener(null)
        } else {
            binding.layoutPanel.setOnClickListener { listener() }
        }
    }

    fun setOnChoosePickup(listener: (() -> Unit)?) {
        if (listener == null) {
            binding.textHint.setOnClickListener(null)
        } else {
            binding.textHint.setOnClickListener { listener() }
        }
    }

    fun setOrderDetailsData(orderDetailsData: SimpleOrderDetailsData) {
        // The handoff_mode_and_time template is filled in order with the short mode label and then
        // timeWanted.
        val timeText = String.format(
            resources.getString(R.string.handoff_mode_and_time),
            DeliveryModeUtils.getShortLabel(orderDetailsData.deliveryMode, resources),
            orderDetailsData.timeWanted
        )

        binding.textPrice.text = timeText

        // Delivery shows buttonConfirm, layoutContent and layoutPanel and hides the row. The store
        // name goes on its own line above the full store address, and the delivery address is
        // shown without a state.
        if (orderDetailsData.deliveryMode.isDelivery()) {
            binding.buttonAction.visibility = View.GONE
            binding.buttonConfirm.visibility = View.VISIBLE
            binding.layoutRow.visibility = View.GONE
            binding.layoutContent.visibility = View.VISIBLE
            binding.layoutPanel.visibility = View.VISIBLE
            binding.textSecondary.text = buildString {
                append(orderDetailsData.storeName)
                appendLine()
                append(orderDetailsData.address.street)
                append(", ")
                append(orderDetailsData.address.city)
                append(", ")
                append(orderDetailsData.address.state)
                append(" ")
                append(orderDetailsData.address.zipCode)
            }
            binding.textValue.text = buildString {
                append(orderDetailsData.deliveryAddress.street)
                append(", ")
                append(orderDetailsData.deliveryAddress.city)
                append(", ")
                append(orderDetailsData.deliveryAddress.zipCode)
            }
        } else if (orderDetailsData.deliveryMode.isCurbsidePickup()) {
            binding.buttonAction.visibility = View.VISIBLE
            binding.buttonConfirm.visibility = View.GONE
            binding.layoutRow.visibility = View.VISIBLE
            binding.layoutContent.visibility = View.GONE
            binding.layoutPanel.visibility = View.GONE
            binding.textFooter.text = orderDetailsData.storeName
            binding.textPrimary.text = buildString {
                append(orderDetailsData.address.street)
                appendLine()
                append(orderDetailsData.address.city)
                append(", ")
                append(orderDetailsData.address.state)
                append(" ")
                append(orderDetailsData.address.zipCode)
            }
        }
    }
}
