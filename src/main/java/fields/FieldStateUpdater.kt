package fields

import android.widget.TextView

/**
 * Clears the error a text field shows once its content changes.
 */
object FieldStateUpdater {
    @JvmStatic
    fun refresh(field: TextView) {
        if (field.error != null) {
            field.error = null
        }
    }
}
