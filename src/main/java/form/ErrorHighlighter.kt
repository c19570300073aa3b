package form

import android.content.Context
import com.google.android.material.textfield.TextInputLayout

/**
 * Labels a form field with the given strings, so the field an error is shown on can be told by
 * its label.
 */
object ErrorHighlighter {
    fun highlight(context: Context, layout: TextInputLayout, labels: List<Int>) {
        layout.hint = labels.joinToString(" ") { context.getString(it) }
    }
}
