/*
 * Shows one Product in a card row. The name and a summary go into the two text views, and Picasso
 * loads the product image with a placeholder. A tap on the row reports the product and position
 * captured at bind time. Rows are built through create, which inflates the card binding and passes
 * in the click callback.
 */
package app.products.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DrawableIds
import app.ui.binding2.FeaturedProductBinding as CardItemBinding
import com.squareup.picasso.Picasso
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.utils.getSummary
import com.seltatix.apps.stock.utils.largeImageUrl

class ProductViewHolder(private val binding: CardItemBinding,
                        private val onProductClick: (Product, Int) -> Unit) : RecyclerView.ViewHolder(binding.root) {
    private var product: Product? = null

    fun bind(product: Product, position: Int) {
        this.product = product
        // The product name goes into the subtitle view, and the summary goes into the title view.
        binding.subtitleText.text = product.productName
        binding.titleText.text = product.getSummary(itemView.context)

        // Falls back to the product's own image URL when no large image URL is available
        Picasso.get()
            .load(product.largeImageUrl ?: product.imageUrl)
            .placeholder(DrawableIds.productPlaceholder)
            .error(DrawableIds.productPlaceholder)
            .into(binding.iconImage)
        // The listener is replaced on every bind, so a recycled row reports the product and
        // position it was last bound with.
        binding.root.setOnClickListener { view: View -> handleClick(product, position, view) }
    }

    private fun handleClick(product: Product, position: Int, view: View) {
        onProductClick(product, position)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            onProductClick: (Product, Int) -> Unit
        ): ProductViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToParent is false because RecyclerView adds the view to the parent itself.
            val binding = CardItemBinding.inflate(inflater, parent, false)
            return ProductViewHolder(binding, onProductClick)
        }
    }
}
