package links

import android.content.res.Resources
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View

/** Turns the given phrases of a text into tappable links. */
object LinkTextFormatter {

    class Link(val text: String, val onClick: () -> Unit)

    /** Each link's phrase, where the text holds it, becomes a span that runs the link's action. */
    fun formatWithLinks(resources: Resources, text: String, vararg links: Link): CharSequence {
        val spannable = SpannableString(text)
        links.forEach { link ->
            val start = text.indexOf(link.text)
            if (start >= 0) {
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) = link.onClick()
                }, start, start + link.text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        return spannable
    }
}
