/*
 * Binds one wash product card: title, formatted price, thumbnail, a nested list of descriptions, a
 * buy area and highlight colors. Instances come only from create, which inflates the card into the
 * parent without attaching it. bind sets every view on each call because holders are recycled, and
 * sends clicks on the action button to the listener with the bound product.
 */
package app.wash.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.attrs.animateVisibility
import app.res.ColorIds
import app.resources2.ResourceIds2
import app.ui.binding2.ThumbnailCardBinding
import com.squareup.picasso.Picasso
import com.seltatix.apps.stock.AppWashProduct

class WashProductViewHolder private constructor(private val binding: ThumbnailCardBinding) :
    RecyclerView.ViewHolder(binding.root) {
    companion object {
        /**
         * The private constructor makes this the only way to build a holder.
         */
        fun create(parent: ViewGroup): WashProductViewHolder = ThumbnailCardBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
            .let { binding -> WashProductViewHolder(binding) }
    }

    fun bind(
        washProduct: AppWashProduct,
        isHighlighted: Boolean,
        listener: WashProductListener,
        showBuy: Boolean,
    ) {
        binding.nameText.text = washProduct.title
        // The price is formatted into the string resource and shown in dateText.
        binding.dateText.text = itemView.context.getString(ResourceIds2.priceFormat, washProduct.price)
        // priceText is shown only for the default product, and detailsLayout only when showBuy is
        // true.
        binding.priceText.animateVisibility(washProduct.isDefault)
        binding.detailsLayout.animateVisibility(showBuy)
        // An empty additiveUrl hides the thumbnail and skips the image load.
        binding.thumbnail.animateVisibility(washProduct.additiveUrl.isNotEmpty())
        if (washProduct.additiveUrl.isNotEmpty()) {
            Picasso.get().load(washProduct.additiveUrl).into(binding.thumbnail)
        }
        // Replaces any earlier listener so clicks report the product from the latest bind.
        binding.actionButton.setOnClickListener { view ->
            onProductClicked(listener, washProduct, view)
        }
        // A new adapter and layout manager are attached on every bind, so the description list is
        // rebuilt each time.
        binding.tagList.adapter = WashFeaturesDescriptionAdapter()
        binding.tagList.layoutManager = LinearLayoutManager(itemView.context, RecyclerView.VERTICAL, false)
        (binding.tagList.adapter as WashFeaturesDescriptionAdapter).setItems(washProduct.descriptions)

        (if (isHighlighted) {
            // One color serves both separator and detailsLayout: the primary color when
            // highlighted, otherwise black.
            ContextCompat.getColor(itemView.context, ColorIds.primary)
        } else {
            ContextCompat.getColor(itemView.context, ColorIds.black)
        }).let { color ->
            binding.separator.setBackgroundColor(color)
            binding.detailsLayout.setBackgroundColor(color)
        }
    }

    private fun onProductClicked(
        listener: WashProductListener,
        product: AppWashProduct,
        @Suppress("UNUSED_PARAMETER") view: View,
    ) {
        listener.onProductClick(product)
    }
}
