package app.toolbar

import android.view.View

object VisibilityUtils {
    /**
     * VISIBLE when there is something to show: GONE for null and for empty text.
     */
    @JvmStatic
    fun visibilityOf(value: Any?): Int =
        if (value == null || (value is CharSequence && value.isEmpty())) View.GONE else View.VISIBLE
}
