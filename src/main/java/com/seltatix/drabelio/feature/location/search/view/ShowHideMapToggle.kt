/*
 * A ConstraintLayout row that shows or hides a sibling view and keeps a label and an arrow icon in
 * step with that view's state. Layout attributes supply the sibling's id and say whether a tap
 * should toggle it. The sibling is looked up only once the row is attached, and `expanded` then
 * takes its starting value from the sibling's visibility. Each toggle flips `expanded`, rewrites
 * the label, rotates the icon and animates the sibling in or out.
 */
package com.seltatix.drabelio.feature.location.search.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.attrs.ViewAnimUtils.animateVisibility
import app.binding.IncludedRowBinding
import app.location.stores.StringIds
import app.location.stores.StyleableIds

class ShowHideMapToggle @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: IncludedRowBinding
    private var targetView: View? = null
    private var expanded = false
    private var targetViewId = -1

    init {
        binding = IncludedRowBinding.inflateInto(LayoutInflater.from(context), this)
        extractAttributes(context, attrs)
    }

    /**
     * `targetViewId` stays -1 ("no target") when there are no attributes or the id attribute is
     * missing. The typed array is recycled only after both values are read.
     */
    private fun extractAttributes(context: Context, attrs: AttributeSet?) {
        // default, we don't know the target view
        targetViewId = -1
        attrs?.let {
            val attributes = context.obtainStyledAttributes(it, StyleableIds.ShowHideMapToggle)
            targetViewId = attributes.getResourceId(StyleableIds.ShowHideMapToggle_target_view_id, -1)
            if (attributes.getBoolean(StyleableIds.ShowHideMapToggle_auto_bind, false)) {
                // This is the only caller of setOpen, so without `auto_bind` set to true a tap
                // does nothing.
                setOnClickListener { setOpen(!expanded) }
            }
            attributes.recycle()
        }
    }

    private fun bindTargetView() {
        // The target is looked up through the parent, so it must be this view or a view inside the
        // same parent.
        val parent = parent as ViewGroup
        targetView = parent.findViewById(targetViewId)
        targetView?.let {
            // With this seed, the first tap does the opposite of what is on screen. Both INVISIBLE
            // and GONE count as closed.
            expanded = (it.visibility == VISIBLE)
            updateLabelAndArrow(expanded)
        }
    }

    private fun setOpen(isOpen: Boolean, animate: Boolean = true) {
        expanded = isOpen
        updateLabelAndArrow(isOpen)
        // If no target was found, only the label and icon change.
        targetView?.let {
            animateVisibility(it, isOpen, animate)
        }
    }

    private fun updateLabelAndArrow(isOpen: Boolean) {
        binding.labelText.text =
            if (isOpen) resources.getString(StringIds.openLabel) else resources.getString(
                StringIds.closedLabel
            )
        // The arrow points the other way while open: 180 degrees open, 0 degrees closed.
        binding.iconView.rotation = if (isOpen) 180f else 0f
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The lookup waits until attach because `parent` is not yet set during init.
        if (targetViewId != -1) {
            bindTargetView()
        }
    }
}
