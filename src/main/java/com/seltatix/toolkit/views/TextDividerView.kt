/*
 * Frame that inflates a fixed layout and sets its own background drawable; its two setters style
 * the TextView found in that layout by id.
 */
package com.seltatix.toolkit.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import app.res.DrawableIds
import app.res.LayoutIds
import app.res.ViewIds

class TextDividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    init {
        inflate(context, LayoutIds.layoutRes05, this)
        setBackgroundResource(DrawableIds.drawableResExtra04)
    }

    fun setTextBackgroundResource(@DrawableRes backgroundRes: Int) {
        // Looks the view up on every call and relies on the layout inflated in init containing a
        // TextView with this id.
        findViewById<TextView>(ViewIds.viewRes23).setBackgroundResource(backgroundRes)
    }

    fun setTextColor(@ColorInt color: Int) {
        findViewById<TextView>(ViewIds.viewRes23).setTextColor(color)
    }
}
