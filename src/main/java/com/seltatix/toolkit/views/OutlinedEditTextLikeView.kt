/*
 * Text field with an outlined background and a single end control that is either a text button or
 * an icon. Clicking whichever control is shown sends the current EditText text to listener, which
 * by default discards it. The initial text, hint and end control come from optional XML
 * attributes. If both the text and icon attributes are set, the icon is applied last and hides the
 * text button.
 */
package com.seltatix.toolkit.views

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.content.res.getResourceIdOrThrow
import app.databinding2.EditTextBinding
import app.res.DrawableIds
import app.res.StyleableIds

class OutlinedEditTextLikeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    val binding = EditTextBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Assign this to receive the text on end-control clicks; by default it points at ignoreText.
     */
    var listener: (String) -> Unit = this::ignoreText
    val editText: EditText = binding.editText

    init {
        background =
            ResourcesCompat.getDrawable(resources, DrawableIds.drawableResExtra05, null)
        if (attrs != null) {
            val attributes =
                context.obtainStyledAttributes(attrs, StyleableIds.outlinedEditTextAttrs)
            if (attributes.hasValue(StyleableIds.styleableIndexK)) {
                binding.editText.setText(attributes.getText(StyleableIds.styleableIndexK))
            }
            if (attributes.hasValue(StyleableIds.styleableIndexJ)) {
                binding.editText.hint = attributes.getText(StyleableIds.styleableIndexJ)
            }
            if (attributes.hasValue(StyleableIds.styleableIndexI)) {
                setEndButtonText(attributes.getText(StyleableIds.styleableIndexI))
            }
            if (attributes.hasValue(StyleableIds.styleableIndexH)) {
                // getResourceIdOrThrow throws when the attribute has no value, which the hasValue
                // check above rules out.
                setEndButtonIcon(attributes.getResourceIdOrThrow(StyleableIds.styleableIndexH))
            }
            attributes.recycle()
        }
    }

    private fun ignoreText(text: String) {
        // Ignore data
    }

    /**
     * Reads the text at click time, so the listener gets what is typed now rather than the initial
     * text.
     */
    private fun notifyListener() {
        listener(binding.editText.text.toString())
    }

    /**
     * Hides the text button, so only the icon triggers the listener.
     */
    fun setEndButtonIcon(drawable: Int) {
        binding.hintText.visibility = GONE
        binding.iconView.visibility = VISIBLE
        binding.iconView.setImageResource(drawable)
        binding.iconView.setOnClickListener { notifyListener() }
    }

    /**
     * Hides the icon; setEndButtonIcon does the reverse, and the last call wins.
     */
    fun setEndButtonText(text: CharSequence) {
        binding.iconView.visibility = GONE
        binding.hintText.visibility = VISIBLE
        binding.hintText.text = text
        binding.hintText.setOnClickListener { notifyListener() }
    }
}
