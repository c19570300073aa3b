/*
 * Check box that applies the shared text-view and compound-button attribute handlers to its XML
 * attributes when constructed.
 */
package com.seltatix.drabelio.android.common.views

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import attributes.CompoundButtonAttributes
import attributes.TextViewAttributes

class DrabeLioCheckBox @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = f.a_2.r
) : AppCompatCheckBox(context, attrs, defStyleAttr) {
    init {
        applyAttributes(attrs)
    }

    private fun applyAttributes(attrs: AttributeSet?) {
        // Skipped in layout previews, and when the view is built from code without an attribute
        // set.
        if (!isInEditMode && attrs != null) {
            TextViewAttributes.applyTo(this, attrs)
            CompoundButtonAttributes.applyTo(this, attrs)
        }
    }
}
