package util

import android.content.Context
import androidx.appcompat.app.AlertDialog

object DialogUtils {
    /**
     * Shows a dialog with the title, the message and one OK button that closes it.
     */
    @JvmStatic
    fun showAlert(context: Context, message: String, title: String): AlertDialog =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
}
