package com.seltatix.apps.stock.views.auth.ageVerification

import androidx.fragment.app.FragmentActivity
import appresources.StringIds
import app.dialog.ToolkitDialog
import app.analytics.StringResourceIds

/**
 * With no onContinue, confirming opens AgeVerificationActivity.
 */
fun showAgeVerificationPrompt(
    activity: FragmentActivity,
    onContinue: (() -> Unit)? = null
) {
    ToolkitDialog.show(
        activity.supportFragmentManager,
        args = ToolkitDialog.Arguments(
            title = activity.getString(StringResourceIds.ageVerificationTitle),
            message = "",
            firstButtonText = activity.getString(StringIds.ageVerificationFirstButton),
            secondButtonText = activity.getString(StringIds.ageVerificationSecondButton),
            thirdButtonText = activity.getString(StringIds.ageVerificationThirdButton),
            cancellable = true,
            leftAlignMessageText = false
        ),
        action = ToolkitDialog.Actions(
            onPrimaryCtaClick = { dialog ->
                handleConfirm(onContinue, activity, dialog)
            },
            onSecondaryCtaClick = { dialog ->
                handleCancel(dialog)
            }
        )
    )
}

/**
 * Dismisses first, then either runs the caller's action or starts verification, never both.
 */
private fun handleConfirm(
    onContinue: (() -> Unit)?,
    activity: FragmentActivity,
    dialog: ToolkitDialog
) {
    dialog.dismiss()
    if (onContinue != null) {
        onContinue.invoke()
    } else {
        AgeVerificationActivity.start(activity)
    }
}

private fun handleCancel(
    dialog: ToolkitDialog
) {
    dialog.dismiss()
}
