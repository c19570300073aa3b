/*
 * Binds one product's summary data into a recycled list row, setting the name, cost, subtotal,
 * quantity controls and one inflated row per selected modifier. The quantity controls fade in or
 * out with callUpdate, and their enabled state and accessibility descriptions come from the
 * current quantity and product name. Clicks on the increase and decrease buttons call back into
 * the passed ProductDetailsViewModel, and the quantity is not changed here. Holders come from
 * Factory.create, and bind rewrites every shown value, so each recycled row is reset to the new
 * item.
 */
package app.order.summary

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.attrs.AccessibilityUtils
import app.attrs.ViewAnimUtils
import app.resources2.LayoutIds
import app.resources2.ResourceIds
import app.resources2.ResourceIds2
import app.ui.binding2.ProductSummaryBinding as TimelineItemBinding
import com.seltatix.apps.stock.views.order.product.ProductDetailsViewModel

class SummaryViewHolder(private val binding: TimelineItemBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(
        productSummaryData: ProductSummaryData,
        viewModel: ProductDetailsViewModel,
        callUpdate: Boolean,
        isProductCost: Boolean
    ) {
        ViewAnimUtils.animateVisibility(binding.productDecreaseQuantity, callUpdate)
        ViewAnimUtils.animateVisibility(binding.productIncreaseQuantity, callUpdate)
        ViewAnimUtils.animateVisibility(binding.productQuantity, callUpdate)

        // With quantity 1 the decrease button is disabled, and with quantity 10 the increase
        // button is disabled, so both buttons work only for quantities 2 through 9.
        binding.productDecreaseQuantity.isEnabled = productSummaryData.quantity > 1
        binding.productIncreaseQuantity.isEnabled = productSummaryData.quantity < 10

        binding.textTwo.text = productSummaryData.productName

        // The cost shows only when isProductCost is true and the cost is positive, and its text is
        // still formatted while hidden.
        ViewAnimUtils.animateVisibility(
            binding.productCost,
            isProductCost && productSummaryData.productCost > 0
        )
        binding.productCost.text = context.getString(ResourceIds.priceFormat).format(productSummaryData.productCost)
        binding.textFour.text = context.getString(ResourceIds.priceFormat).format(productSummaryData.subtotal)

        binding.productQuantity.text = context.getString(ResourceIds.quantityFormat).format(productSummaryData.quantity)

        val inflater = LayoutInflater.from(context)
        // A recycled holder still has the modifier rows from its previous item, so clearing first
        // keeps rows from piling up across binds.
        binding.buttonRow.removeAllViews()
        productSummaryData.selectedModifiers.forEach { selectedModifier ->
            val row = inflater.inflate(
                LayoutIds.modifierSummaryItem,
                binding.buttonRow,
                false,
            )
            row.findViewById<TextView>(ResourceIds2.modifierName).text = selectedModifier.productModifier.name
            val modifierCostText = row.findViewById<TextView>(ResourceIds2.modifierCost)
            // The modifier cost scales with the modifier quantity, so a cost of 2 with quantity 3
            // shows 6, and a total of zero or less shows "-".
            val cost = selectedModifier.productModifier.cost * selectedModifier.quantity
            if (cost > 0) {
                modifierCostText.text = context.getString(ResourceIds.priceFormat).format(cost)
            } else {
                modifierCostText.text = "-"
            }
            binding.buttonRow.addView(row)
        }
        binding.buttonRow.invalidate()

        AccessibilityUtils.setContentDescriptionFormatted(
            context,
            binding.productDecreaseQuantity,
            ResourceIds.decreaseQuantityContentDescription,
            productSummaryData.productName,
        )
        AccessibilityUtils.setContentDescriptionFormatted(
            context,
            binding.productIncreaseQuantity,
            ResourceIds.increaseQuantityContentDescription,
            productSummaryData.productName,
        )

        // The listeners are replaced on every bind, so they call the viewModel passed in this
        // time.
        binding.productIncreaseQuantity.setOnClickListener {
            viewModel.refreshOnSelection()
        }

        binding.productDecreaseQuantity.setOnClickListener {
            viewModel.refreshOnChange()
        }
    }

    companion object Factory {
        /**
         * The view is inflated without attaching, because RecyclerView adds item views itself.
         */
        fun create(parent: ViewGroup): SummaryViewHolder {
            val binding = TimelineItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return SummaryViewHolder(binding)
        }
    }

    /**
     * Read from itemView on first use and reused for all later binds.
     */
    private val context by lazy { itemView.context }
}
