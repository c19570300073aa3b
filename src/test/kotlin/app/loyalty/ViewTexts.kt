package app.loyalty

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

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

/** The shown row of this list with [text], or null after scrolling on by one row, as a user would; poll it. */
fun RecyclerView.scrollToText(text: String): TextView? = findText(text) ?: run {
    scrollToPosition(((layoutManager as LinearLayoutManager).findFirstVisibleItemPosition() + 1) % (adapter?.itemCount ?: 1))
    null
}
