/*
 * Builds and shows an AlertDialog from a message plus an optional title, buttons and listeners,
 * and returns it, or returns null when the activity is finishing. Links in the message are made
 * clickable once the dialog is shown. When the dialog is cancelable, one cancel listener handles
 * both the negative button and a plain cancel.
 */
package app.dialog

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.widget.TextView
import androidx.appcompat.app.AlertDialog

object DialogHelper {

    @JvmStatic
    fun showDialog(
        activity: Activity,
        message: CharSequence,
        title: CharSequence? = null,
        ok: String? = null,
        okListener: DialogInterface.OnClickListener? = null,
        cancel: String? = null,
        cancelListener: DialogInterface.OnClickListener? = null,
        cancelable: Boolean = true,
        hideCancel: Boolean = false
    ): AlertDialog? {
        // Nothing is built on a finishing activity, so callers must handle the null result.
        if (activity.isFinishing) {
            return null
        }
        val builder: AlertDialog.Builder = AlertDialog.Builder(activity)
        title?.let {
            builder.setTitle(it)
        }
        builder.setMessage(message)
        builder.setPositiveButton(ok, okListener)
        // The negative button is added only for non-null, non-empty text, so passing "" leaves no
        // cancel button.
        if (!TextUtils.isEmpty(cancel)) {
            builder.setNegativeButton(cancel, cancelListener)
        }
        builder.setCancelable(cancelable)
        // A cancel by back press or outside touch is reported to cancelListener as a negative
        // button click.
        if (cancelable && cancelListener != null)
            builder.setOnCancelListener { dialog -> notifyNegative(cancelListener, dialog) }
        val dialog = builder.show()
        // The message view exists only after show() has built the dialog, so link handling must be
        // set here and not before.
        dialog.findViewById<TextView>(android.R.id.message)?.let { messageView ->
            messageView.movementMethod = LinkMovementMethod.getInstance()
        }
        return dialog
    }

    /**
     * The listener gets BUTTON_NEGATIVE either way, so it cannot tell a cancel from a button
     * press.
     */
    private fun notifyNegative(
        negativeListener: DialogInterface.OnClickListener,
        dialog: DialogInterface?
    ) {
        negativeListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE)
    }
}
