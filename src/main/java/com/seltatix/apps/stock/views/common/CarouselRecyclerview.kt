/*
 * Wraps a CarouselLayoutManager that it builds and installs as its own layout manager when
 * constructed. It forwards the flat, alpha and infinite options, the listener and the selected
 * position to that manager, so callers set up the carousel through the view alone.
 */
package com.seltatix.apps.stock.views.common

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/** A RecyclerView laid out by a [CarouselLayoutManager]: one selected item in a row. */
class CarouselRecyclerview @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : RecyclerView(context, attrs) {

    /**
     * The setters below keep writing to this instance, even if layoutManager is replaced later.
     */
    private val carousel = CarouselLayoutManager(context).also { layoutManager = it }

    val selectedPosition: Int get() = carousel.selectedPosition

    fun setFlat(flat: Boolean) {
        carousel.flat = flat
    }

    fun setAlpha(alpha: Boolean) {
        carousel.alpha = alpha
    }

    fun setInfinite(infinite: Boolean) {
        carousel.infinite = infinite
    }

    fun setItemSelectListener(listener: CarouselLayoutManager.ItemSelectListener) {
        carousel.listener = listener
    }
}
