/*
 * Header built from a binding with three texts whose content and gravity come only from XML
 * attributes read once at construction. Each text is set only when its attribute has a value, so
 * otherwise the layout's own defaults remain.
 */
package com.seltatix.toolkit.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding2.CounterTextBinding
import app.res.StyleableIds

/**
 * @param attrs Sets the texts and their gravity; the action text is hidden when its attribute is absent
 */
class ToolkitCommonScreenHeader @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: CounterTextBinding = CounterTextBinding.inflate(LayoutInflater.from(context), this)

    init {
        // A view created from code without attributes skips this, so the action text keeps the
        // visibility from its layout.
        attrs?.let {
            applyAttributes(binding = binding, attrs = attrs)
        }
    }

    private fun applyAttributes(binding: CounterTextBinding, attrs: AttributeSet) {
        val attributes =
            context.obtainStyledAttributes(attrs, StyleableIds.screenHeaderAttrs)
        if (attributes.hasValue(StyleableIds.styleableIndexM)) {
            binding.firstText.text = attributes.getString(StyleableIds.styleableIndexM)
        }
        if (attributes.hasValue(StyleableIds.styleableIndexN)) {
            binding.secondText.setText(attributes.getString(StyleableIds.styleableIndexN))
        }
        if (attributes.hasValue(StyleableIds.styleableIndexO)) {
            binding.actionText.setText(attributes.getString(StyleableIds.styleableIndexO))
        } else {
            binding.actionText.visibility = View.GONE
        }
        if (attributes.hasValue(StyleableIds.styleableIndexP)) {
            // One attribute sets gravity on all three texts; because hasValue passed, the fallback
            // 4 is not what gets returned here.
            binding.firstText.gravity = attributes.getInteger(StyleableIds.styleableIndexP, 4)
            binding.secondText.gravity = attributes.getInteger(StyleableIds.styleableIndexP, 4)
            binding.actionText.gravity = attributes.getInteger(StyleableIds.styleableIndexP, 4)
        }
        // Recycled after the last read; the TypedArray must not be used after this.
        attributes.recycle()
    }
}
