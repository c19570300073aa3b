/*
 * Formats product prices and loads product images into image views.
 */
package app.ui.pager

import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.utils.ProductImageUtils
import app.location2.ProductItem
import app.resources2.DrawableIds
import app.resources2.ResourceIds2

object ProductUtils {
    @JvmStatic
    fun formatPrice(product: ProductItem): String {
        // A cost of zero or less gives an empty string instead of text built from the app's price
        // format resource.
        return if (product.cost > 0) {
            String.format(DrabeLioApplication.getContext().getString(ResourceIds2.priceFormat), product.cost)
        } else {
            ""
        }
    }


    @JvmStatic
    fun loadImage(view: ImageView, product: ProductItem) {
        var imageUrl = product.imageUrl
        // A Product takes its URL from ProductImageUtils instead of its own imageUrl; the same
        // placeholder drawable shows while loading and on failure.
        when(product) {
            is Product -> {
                imageUrl = ProductImageUtils.getImageUrl(product)
            }
        }
        Picasso.get().load(imageUrl).placeholder(DrawableIds.productPlaceholder).error(DrawableIds.productPlaceholder).into(view);
    }
}
