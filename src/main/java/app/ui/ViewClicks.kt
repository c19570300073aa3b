/*
 * Sets clickable and focusable together and installs the given click callback.
 */
package app.ui

import android.view.View

fun View.setClickableWithListener(value: Boolean = true, listener: () -> Unit = { }) {
    isClickable = value
    isFocusable = value
    setOnClickListener { listener() }
}
