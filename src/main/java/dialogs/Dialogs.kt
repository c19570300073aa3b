package dialogs

import android.app.Activity
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog

/**
 * A message with one button: the positive text and listener, cancelable unless told otherwise.
 */
fun showDialogWithDefaults(
    activity: Activity,
    message: String,
    positiveText: String,
    positiveListener: DialogInterface.OnClickListener? = null,
    cancelable: Boolean = true,
): AlertDialog = AlertDialog.Builder(activity)
    .setMessage(message)
    .setPositiveButton(positiveText, positiveListener)
    .setCancelable(cancelable)
    .show()
