/*
 * Row showing a product price formatted by a string resource, along with a divider under it. The
 * price passes through the resource's format pattern, so its format decides the digits and
 * currency shown. Both the value and the divider are shown or hidden together, and only when the
 * formatted text is empty are they hidden.
 */
package app.modifiers

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.R
import app.ui.binding2.SummaryRowBinding
import app.attrs.ViewAnimUtils

/**
 * Shows a formatted price together with its divider.
 */
class ProductPriceViewHolder(
    private val binding: SummaryRowBinding
) : RecyclerView.ViewHolder(binding.root) {
    fun bindPrice(price: Double) {
        // The raw Double is passed as the format argument, with no separate rounding done here.
        val formatted = itemView.context.resources.getString(R.string.product_price_format, price)
        binding.value.text = formatted
        // Because the text includes the format pattern, it is usually non-empty, so these views
        // stay visible for a price of zero too.
        ViewAnimUtils.animateVisibility(binding.value, formatted.isNotEmpty())
        ViewAnimUtils.animateVisibility(binding.divider, formatted.isNotEmpty())
    }

    companion object {
        fun create(parent: ViewGroup): ProductPriceViewHolder {
            val binding = SummaryRowBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
            return ProductPriceViewHolder(binding)
        }
    }
}
