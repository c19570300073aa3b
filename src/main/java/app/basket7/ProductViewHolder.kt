package app.basket7

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.utils.ProductUtils

import app.resources2.DrawableIds
import app.ui.binding2.IconTextItemBinding

class ProductViewHolder(private val binding: IconTextItemBinding) : RecyclerView.ViewHolder(binding.getRoot()
) {
    fun bind(product: Product) {
        val url: String = ProductUtils.getLargeImageUrl(product)
        // The same placeholder drawable is passed to both l and e.
        Picasso.get().load(url).l(DrawableIds.productImagePlaceholder).e(DrawableIds.productImagePlaceholder).into(binding.iconImage)
    }
}
