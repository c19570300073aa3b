/*
 * ConstraintLayout that only sets a fixed drawable as its background at construction, leaving
 * layout behaviour to its base class.
 */
package com.seltatix.toolkit.views

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import app.res.DrawableIds

class ToolkitToggleLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    init {
        setBackgroundResource(DrawableIds.drawableResExtra06)
    }
}
