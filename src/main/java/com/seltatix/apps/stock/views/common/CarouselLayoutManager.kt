package com.seltatix.apps.stock.views.common

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of items of which one is selected (the pump carousel): a move to a position, or the row
 * coming to rest after the user dragged it, selects an item and tells the [ItemSelectListener].
 * Flat keeps every item at full size (otherwise the others are shown smaller), alpha dims the
 * others, infinite wraps positions past either end round to the other.
 */
class CarouselLayoutManager(context: Context) : LinearLayoutManager(context, HORIZONTAL, false) {

    interface ItemSelectListener {
        fun onItemSelected(index: Int)
    }

    var flat = true
    var alpha = false
    var infinite = false
    var listener: ItemSelectListener? = null

    var selectedPosition = 0
        private set

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        select(position)
    }

    override fun onScrollStateChanged(state: Int) {
        if (state == RecyclerView.SCROLL_STATE_IDLE) {
            val first = findFirstCompletelyVisibleItemPosition()
            if (first != RecyclerView.NO_POSITION && first != selectedPosition) select(first)
        }
    }

    fun select(position: Int) {
        if (itemCount == 0) return
        selectedPosition = if (infinite) position.mod(itemCount) else position.coerceIn(0, itemCount - 1)
        scrollToPosition(selectedPosition)
        requestLayout()
        listener?.onItemSelected(selectedPosition)
    }

    override fun onLayoutCompleted(state: RecyclerView.State?) {
        super.onLayoutCompleted(state)
        for (index in 0 until childCount) {
            val child = getChildAt(index) ?: continue
            val selected = getPosition(child) == selectedPosition
            child.isSelected = selected
            child.alpha = if (alpha && !selected) 0.4f else 1f
            val scale = if (flat || selected) 1f else 0.8f
            child.scaleX = scale
            child.scaleY = scale
        }
    }
}
