package com.seltatix.apps.stock.views.order.menu

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.seltatix.apps.stock.utils.loadLargeImage

/**
 * The banner the menu shows after a product is added: the image at the given address, hidden
 * until show is called.
 */
class MenuProductAddedBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val image = ImageView(context).apply { adjustViewBounds = true }

    init {
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        visibility = View.GONE
    }

    fun show(url: String?) {
        loadLargeImage(image, url)
        visibility = View.VISIBLE
import androidx.appcompat.widget.AppCompatTextView
import app.resources2.ResourceIds2
import viewutils.animateVisibility

/** The menu's banner telling that a product was just added to the order. */
class MenuProductAddedBanner @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun show(productName: String) {
        text = context.getString(ResourceIds2.productAddedFormat, productName)
        animateVisibility(true)
    }
}
