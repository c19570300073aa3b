package dialogs

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import app.dialog.ToolkitDialog

/**
 * The app's title/message/two-button dialog, as its screens name it: a [ToolkitDialog] whose
 * texts and buttons the callers give in their own words (title and message, header and content,
 * primary and dismiss buttons, or yes and no).
 */
class InfoDialog : ToolkitDialog() {

    data class Arguments(
        val title: String = "",
        val subtitle: String = "",
        val message: String = "",
        val header: String = "",
        val content: String = "",
        val primaryCtaText: String = "",
        val dismissCtaText: String = "",
        val yesText: String = "",
        val noText: String = "",
        val showNo: Boolean = false,
        val isCancelable: Boolean = true,
    )

    /** The primary (yes) action comes last, so a trailing lambda is the primary button's. */
    class Actions(
        val onNoAction: (InfoDialog) -> Unit = {},
        val onYesAction: (InfoDialog) -> Unit = {},
        val onSecondaryCtaClick: (InfoDialog) -> Unit = onNoAction,
        val onPrimaryCtaClick: (InfoDialog) -> Unit = onYesAction,
    )

    companion object {
        fun show(fragmentManager: FragmentManager, arguments: Arguments, actions: Actions) {
            // As ToolkitDialog.show: nothing is shown once the host's state is saved.
            if (fragmentManager.isStateSaved) return
            val dialog = InfoDialog()
            dialog.setWeakActions(ToolkitDialog.Actions(
                onPrimaryCtaClick = { actions.onPrimaryCtaClick(it as InfoDialog) },
                onSecondaryCtaClick = { actions.onSecondaryCtaClick(it as InfoDialog) },
            ))
            dialog.arguments = Bundle().apply {
                putParcelable("args_key", ToolkitDialog.Arguments(
                    headerText = arguments.header,
                    titleText = arguments.title,
                    messageText = arguments.message.ifEmpty { arguments.content }.ifEmpty { arguments.subtitle },
                    primaryCtaText = arguments.primaryCtaText.ifEmpty { arguments.yesText },
                    secondaryCtaText = arguments.dismissCtaText.ifEmpty { if (arguments.showNo) arguments.noText else "" },
                    isCancelable = arguments.isCancelable,
                    weakMode = true,
                ))
            }
            dialog.show(fragmentManager, "InfoDialog")
        }
    }
}
