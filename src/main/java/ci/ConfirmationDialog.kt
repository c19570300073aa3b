/*
 * Maps a title, texts and cancel flag onto the app's InfoDialog with both buttons shown, sending
 * yes to onConfirm and no to onCancel.
 */
package ci

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import dialogs.InfoDialog

/** A yes/no question in the app's two-button dialog. */
object ConfirmationDialog {
    class Builder(
        val title: String,
        val subtitle: String,
        val message: String,
        val confirmText: String,
        val cancelText: String,
        val cancelable: Boolean
    )

    class Callbacks(val onConfirm: () -> Unit, val onCancel: (DialogFragment) -> Unit)

    /**
     * The no button's handler passes the dialog fragment on to onCancel so the caller can act on
     * it; onConfirm gets nothing.
     */
    fun show(fragmentManager: FragmentManager, builder: Builder, callbacks: Callbacks) = InfoDialog.show(
        fragmentManager,
        InfoDialog.Arguments(
            title = builder.title, subtitle = builder.subtitle, message = builder.message, yesText = builder.confirmText,
            noText = builder.cancelText, showNo = true, isCancelable = builder.cancelable
        ),
        InfoDialog.Actions(onNoAction = { callbacks.onCancel(it) }, onYesAction = { callbacks.onConfirm() })
    )
}
