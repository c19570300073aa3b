package com.seltatix.drabelio.android.met

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatEditText

/**
 * The app's edit field of the older forms (edit-profile style screens). A floating label, when
 * set, is drawn small above the text: while the field holds text, or always once
 * setFloatingLabelAlwaysShown(true).
 */
class MaterialEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.editTextStyle
) : AppCompatEditText(context, attrs, defStyleAttr) {

    var floatingLabelText: CharSequence? = null
        set(value) { field = value; invalidate() }

    private var floatingLabelAlwaysShown = false

    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    fun setFloatingLabelAlwaysShown(shown: Boolean) {
        floatingLabelAlwaysShown = shown
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val label = floatingLabelText ?: return
        if (!floatingLabelAlwaysShown && text.isNullOrEmpty()) return
        labelPaint.color = currentHintTextColor
        labelPaint.textSize = textSize * 0.75f
        canvas.drawText(label.toString(), scrollX + paddingLeft.toFloat(), labelPaint.textSize, labelPaint)
    }
}
