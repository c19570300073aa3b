/*
 * Fills the product header with price and calories and their divider, a description that may carry
 * an availability window, the product image and one menu label image. bind is the entry point: it
 * runs bindPrice, then bindDescription, then starts the image loads. formatHour is used only by
 * bindDescription to turn hour bounds into text. View references are taken from the binding once
 * at construction and reused on every rebind.
 */
package app.order.summary

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.attrs.ViewAnimUtils
import app.resources2.DrawableIds
import app.resources2.ResourceIds2
import app.ui.binding2.ProductHeaderBinding as ProfileHeaderBinding
import com.squareup.picasso.Picasso
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.apps.stock.utils.largeImageUrl
import com.seltatix.apps.stock.utils.isNullOrEmptyOrNullString

class ProductHeaderViewHolder(private val pdpPageHeaderBinding: ProfileHeaderBinding) : RecyclerView.ViewHolder(pdpPageHeaderBinding.root) {

    private val context by lazy { pdpPageHeaderBinding.root.context }
    private val productImage: ImageView = pdpPageHeaderBinding.productImage
    private val labelImage: ImageView = pdpPageHeaderBinding.labelImage
    private val productCost: TextView = pdpPageHeaderBinding.productCost
    private val productCalories: TextView = pdpPageHeaderBinding.productCalories
    private val costCaloriesDivider: View = pdpPageHeaderBinding.costCaloriesDivider
    private val productDescription: TextView = pdpPageHeaderBinding.productDescription

    /**
     * Turns an hour into display text: 0 and 24 give the midnight string, 12 gives noon, and other
     * hours use a 12-hour number plus an am or pm suffix, so 9 gives "9" with the am suffix and 15
     * gives "3" with the pm suffix.
     */
    private fun formatHour(hour: Int): String {
        return when (hour) {
            24, 0 -> context.getString(ResourceIds2.midnight)
            12 -> context.getString(ResourceIds2.noon)
            else -> "${hour % 12}${
                itemView.context.getString(
                    if (hour < 12) {
                        ResourceIds2.hourSuffixAm
                    } else {
                        ResourceIds2.hourSuffixPm
                    }
                )
            }"
        }
    }

    private fun bindPrice(productInfo: ProductInfoData) {
        // Costs under 0.01, including zero, produce empty text, which hides the cost view and the
        // divider below.
        val cost = if (productInfo.productCost >= 0.01)
            context.resources.getString(
                ResourceIds2.priceFormat,
                productInfo.productCost
            )
        else
            ""

        val calories = if (productInfo.productCalories.isNullOrEmptyOrNullString())
            ""
        else
            context.getString(ResourceIds2.caloriesFormat, productInfo.productCalories)


        productCost.text = cost
        productCalories.text = calories

        // We show the divider only when we have both cost and calories.
        ViewAnimUtils.animateVisibility(productCost, !cost.isNullOrEmptyOrNullString())
        ViewAnimUtils.animateVisibility(productCalories, !calories.isNullOrEmptyOrNullString())
        ViewAnimUtils.animateVisibility(
            costCaloriesDivider,
            !cost.isNullOrEmptyOrNullString() && !calories.isNullOrEmptyOrNullString()
        )
    }

    private fun bindDescription(product: Product) {
        var description: String? = product.description

        val startHour = product.startHour
        // A window is added only when the product is not available for the whole 0 to 24 range;
        // for example, start 6 and end 24 format as the 6 am text and the midnight string.
        if (startHour > 0 || product.endHour < 24) {
            val hours = arrayOf(formatHour(startHour), formatHour(product.endHour))
            val hoursString = String.format(
                context.getString(ResourceIds2.availableHoursFormat), *hours
            )
            // The hours line replaces an empty description or follows the existing text on a new
            // line.
            description = if (description == null || description.isNullOrEmptyOrNullString()) {
                hoursString
            } else {
                "$description\n$hoursString"
            }
        }

        // Text is assigned in both branches, so a recycled holder never keeps the previous
        // product's description.
        if (description != null && !description.isNullOrEmptyOrNullString()) {
            productDescription.visibility = View.VISIBLE
            productDescription.text = description
        } else {
            productDescription.visibility = View.GONE
            productDescription.text = description
        }
    }


    fun bind(productInfo: ProductInfoData) {

        bindPrice(productInfo)
        bindDescription(productInfo.product)

        // image
        val imageUrl = productInfo.product.largeImageUrl
        // The placeholder shows while loading and again if the load fails.
        Picasso.get().load(imageUrl)
            .placeholder(DrawableIds.productPlaceholder)
            .error(DrawableIds.productPlaceholder)
            .into(productImage)

        // Only the first key in the labels map's iteration order is used; its inner map's
        // mobile-app entry supplies the image URL, and the key itself becomes the content
        // description.
        val labels = productInfo.product.menuLabelsHash
        if (!labels.isNullOrEmpty()) {
            val product = labels.keys.iterator()
            if (product.hasNext()) {
                val labelType = product.next()
                val label = labels[labelType]!!
                val url = label["mobile-app"]

                Picasso.get().load(url).into(labelImage)
                labelImage.contentDescription = labelType
            }
        }
    }
}
