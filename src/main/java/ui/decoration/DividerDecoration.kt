package ui.decoration

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView

/**
 * A list divider that can leave out the one after the last row: with showLastDivider false the
 * last row gets no offset and no divider is drawn below it.
 */
class DividerDecoration(
    context: Context?,
    orientation: Int,
    private val showLastDivider: Boolean
) : DividerItemDecoration(context!!, orientation) {

    private fun isLast(view: View, parent: RecyclerView): Boolean {
        val position = parent.getChildAdapterPosition(view)
        return position != RecyclerView.NO_POSITION && position == (parent.adapter?.itemCount ?: 0) - 1
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (!showLastDivider && isLast(view, parent)) {
            outRect.setEmpty()
        } else {
            super.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (showLastDivider || parent.childCount == 0) return super.onDraw(c, parent, state)
        // Draws on a canvas clipped above the last row's bottom edge, so its divider is left out.
        val last = (0 until parent.childCount).map { parent.getChildAt(it) }.firstOrNull { isLast(it, parent) }
            ?: return super.onDraw(c, parent, state)
        c.save()
        c.clipRect(0, 0, parent.width, last.bottom + last.translationY.toInt())
        super.onDraw(c, parent, state)
        c.restore()
    }
}
