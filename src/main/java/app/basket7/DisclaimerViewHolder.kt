/*
 * Renders one disclaimer into a row's text view: when the disclaimer carries an image under the
 * configured key, ImageSpanHelper draws the text with that image; otherwise the text is formatted
 * with a link that calls the holder's callback when tapped.
 */
package app.basket7

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.resources2.ResourceIds
import app.resources2.ResourceIds2
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer
import com.seltatix.apps.stock.utils.ImageSpanHelper
import com.seltatix.apps.stock.utils.enableLinkMovement
import links.LinkTextFormatter

class DisclaimerViewHolder(itemView: View, private val onNutritionalInfoClick: Function0<Unit>) :
    RecyclerView.ViewHolder(itemView) {
    private var disclaimerText: TextView = itemView.findViewById(ResourceIds.disclaimerText)

    fun bind(disclaimer: Disclaimer) {

        // The image key comes from a string resource. When the disclaimer has no image under that
        // key, the text goes down the link branch instead.
        val icon = disclaimer.images[itemView.context.getString(ResourceIds2.disclaimerImageKey)]

        if (icon != null) {
            ImageSpanHelper.loadImageIntoText(itemView.context, disclaimerText, disclaimer.disclaimer, disclaimer.code, icon)
        } else {
            disclaimerText.text = LinkTextFormatter.formatWithLinks(
                itemView.resources,
                disclaimer.disclaimer,
                LinkTextFormatter.Link("Nutrition & Allergen site", onNutritionalInfoClick)
            )
            // Called after the formatted text is set, so the link inside that text can respond to
            // taps.
            disclaimerText.enableLinkMovement()
        }
    }
}
