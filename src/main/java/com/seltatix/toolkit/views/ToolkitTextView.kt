/*
 * TextView that can cover its whole text with a GradientSpan. The spanEnabled XML attribute
 * switches this on, and spanPadding, defaulting to 8 px, is handed to the span. Every setText goes
 * through the override, which rebuilds the text as a SpannableString and adds the span only when
 * enabled.
 */
package com.seltatix.toolkit.views

import android.content.Context
import android.text.SpannableString
import android.util.AttributeSet
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import com.seltatix.toolkit.R
import spans.GradientSpan

class ToolkitTextView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {
    private var spanEnabled = false
    private var spanPadding = 0

    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.ToolkitTextView)
            spanEnabled = typedArray.getBoolean(R.styleable.ToolkitTextView_spanEnabled, false)
            spanPadding = typedArray.getDimensionPixelOffset(R.styleable.ToolkitTextView_spanPadding, 8)
            typedArray.recycle()

            if (spanEnabled) {
                // The superclass constructor already set the XML text while spanEnabled was still
                // false, so that text got no span; setting it again here adds the span.
                setText((text?.toString() ?: "").applySpan())
            }
        }
    }

    private fun String.applySpan(): SpannableString {
        val spannableString = SpannableString(this)
        if (spanEnabled) {
            spannableString.setSpan(
                GradientSpan(
                    currentTextColor,
                    0,
                    length,
                    spanPadding
                ), 0, length, 0
            )
        }
        return spannableString
    }

    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText((text?.toString() ?: "").applySpan(), type)
    }
}
