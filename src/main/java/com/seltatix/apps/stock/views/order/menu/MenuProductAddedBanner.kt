package com.seltatix.apps.stock.views.order.menu

import android.content.Context
import android.util.AttributeSet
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
