package com.seltatix.apps.stock.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewTreeObserver
import androidx.appcompat.widget.AppCompatTextView

/**
 * The word beside a control whose art is a placeholder (an icon button, a floating action button):
 * the control named by `android:labelFor`, found among this label's parent's views, takes this
 * label's taps as its own (while it takes taps itself), and the label shows, hides and is enabled
 * with it. So the word and the icon are one tap target, while the control keeps its id, type and the
 * listener its screen gives it.
 */
class ControlLabel @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private val control: View?
        get() = (parent as? View)?.findViewById(labelFor)

    private val followControl = ViewTreeObserver.OnPreDrawListener {
        val control = control ?: return@OnPreDrawListener true
        isEnabled = control.isEnabled
        if (control.visibility == visibility) {
            true
        } else {
            visibility = control.visibility
            false
        }
    }

    init {
        importantForAccessibility = IMPORTANT_FOR_ACCESSIBILITY_NO
        setOnClickListener { control?.takeIf { it.isEnabled && it.isClickable }?.performClick() }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnPreDrawListener(followControl)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnPreDrawListener(followControl)
        super.onDetachedFromWindow()
    }
}
