package components

import android.text.style.ClickableSpan
import android.view.View

/**
 * Clickable spans for links inside a text: each runs its action on a tap.
 */
object ClickableSpanFactory {
    fun create(onClick: () -> Unit): ClickableSpan = object : ClickableSpan() {
        override fun onClick(widget: View) {
            onClick()
        }
    }
}
