/*
 * Extension functions that set a TextView's text and style the first occurrence of a substring,
 * either with a color or with a font resource.
 */
package app.ui

import android.graphics.Typeface
import android.text.Spannable
import android.text.TextPaint
import android.text.style.ForegroundColorSpan
import android.text.style.TypefaceSpan
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.annotation.FontRes
import androidx.core.content.res.ResourcesCompat

fun TextView.highlightText(
    fulltext: String,
    subtext: String,
    @ColorInt color: Int
) {
    // The SPANNABLE buffer type is what makes the cast of text to Spannable below valid.
    setText(fulltext, TextView.BufferType.SPANNABLE)
    with(text as Spannable) {
        // subtext must occur in fulltext, since indexOf gives -1 otherwise; for fulltext "Pay now"
        // and subtext "now" the span covers 4 to 7, and text inserted at its edges stays outside
        // it.
        setSpan(
            ForegroundColorSpan(color),
            fulltext.indexOf(subtext),
            fulltext.indexOf(subtext) + subtext.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }
}

fun TextView.highlightTypefaceSpan(
    fulltext: String,
    subtext: String,
    @FontRes typeFace: Int
) {
    setText(fulltext, TextView.BufferType.SPANNABLE)
    with(text as Spannable) {
        val typefaceToSpan = ResourcesCompat.getFont(
            context,
            typeFace
        )
        // If the font cannot be loaded, the text is set without any span.
        typefaceToSpan?.let {
            setSpan(object : TypefaceSpan(null as String?) {
                override fun updateDrawState(ds: TextPaint) {
                    ds.typeface = Typeface.create(typefaceToSpan, Typeface.NORMAL)
                }
            }, fulltext.indexOf(subtext), fulltext.indexOf(subtext) + subtext.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }

}
