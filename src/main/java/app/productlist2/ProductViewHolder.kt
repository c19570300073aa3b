/*
 * Shows one product as a card row and reports taps on it. The adapter builds holders through
 * create, which inflates the binding. bind then stores the product, fills both texts and starts
 * the image load. The click listener is attached once and reads the stored product at tap time, so
 * a recycled holder reports whichever product it last bound.
 */
package app.productlist2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.resources2.DrawableIds
import app.ui.binding2.CardRowBinding
import com.squareup.picasso.Picasso
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.utils.getSummary
import com.seltatix.apps.stock.utils.mobileImageUrl

class ProductViewHolder(
    private val binding: CardRowBinding,
    private val onProductSelected: (Product) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Only bind sets this, so a tap before the first bind would throw.
     */
    private lateinit var product: Product

    init {
        itemView.setOnClickListener { notifyProductSelected(it) }
    }

    private fun notifyProductSelected(view: View?) {
        onProductSelected.invoke(product)
    }

    fun bind(product: Product) {
        this.product = product

        binding.secondaryText.text = product.productName
        binding.primaryText.text = product.getSummary(itemView.context)

        val imageURL = product.mobileImageUrl

        // Picasso cancels any earlier load into the same ImageView, so a recycled row does not
        // keep a stale image. The placeholder also serves as the error image.
        Picasso.get()
            .load(imageURL)
            .placeholder(DrawableIds.productImagePlaceholder)
            .error(DrawableIds.productImagePlaceholder)
            .into(binding.iconImage)
    }

    companion object ProductViewHolderFactory {
        fun create(
            parent: ViewGroup,
            onProductSelected: (Product) -> Unit
        ): ProductViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // The row is not attached to the parent here, because RecyclerView attaches it itself.
            val binding = CardRowBinding.inflate(inflater, parent, false)
            return ProductViewHolder(binding, onProductSelected)
        }
    }
}
