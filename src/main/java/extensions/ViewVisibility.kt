package extensions

import android.view.View

/** VISIBLE when true, GONE when false. */
fun View.setVisible(isVisible: Boolean) {
    visibility = if (isVisible) View.VISIBLE else View.GONE
}
