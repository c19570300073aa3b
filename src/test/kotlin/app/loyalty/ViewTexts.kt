package app.loyalty

import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** The shown view whose text is [text], or null. */
fun View.findText(text: String): TextView? = when {
    this is TextView && this.text.toString() == text && isShown -> this
    this is ViewGroup -> (0 until childCount).firstNotNullOfOrNull { getChildAt(it).findText(text) }
    else -> null
}

/** Taps the row that shows [text]: the view itself or the nearest parent that handles clicks. */
fun View.tapRowWith(text: String) {
    var view: View? = findText(text) ?: throw AssertionError("no \"$text\" shown")
    while (view != null && !view.hasOnClickListeners()) view = view.parent as? View
    view!!.performClick()
}
