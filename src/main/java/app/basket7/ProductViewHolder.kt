/*
 * Binds a product row by loading the product's image URL into the icon view with Picasso, showing
 * the placeholder drawable while loading and on error.
 */
package app.basket7

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.utils.ProductImageUtils

import app.resources2.DrawableIds
import app.ui.binding2.IconTextItemBinding

class ProductViewHolder(private val binding: IconTextItemBinding) : RecyclerView.ViewHolder(binding.getRoot()
) {
    fun bind(product: Product) {
        val url: String? = ProductImageUtils.getImageUrl(product)
        Picasso.get().load(url).placeholder(DrawableIds.productImagePlaceholder).error(DrawableIds.productImagePlaceholder).into(binding.iconImage)
    }
}
