/*
 * Shows a cancelable two-button age verification prompt through ToolkitDialog. The primary button
 * dismisses it and then either runs the caller's onContinue or, when none was given, starts
 * AgeVerificationActivity. The secondary button only dismisses it.
 */
package com.seltatix.apps.stock.views.auth.ageVerification

import androidx.fragment.app.FragmentActivity
import app.dialog.ToolkitDialog
import app.analytics.StringResourceIds

fun showAgeVerificationPrompt(
    activity: FragmentActivity,
    onContinue: (() -> Unit)? = null
) {
    ToolkitDialog.show(
        activity.supportFragmentManager,
        arguments = ToolkitDialog.Arguments(
            titleText = activity.getString(StringResourceIds.ageVerificationTitle),
            messageText = "",
            primaryCtaText = activity.getString(StringResourceIds.ageVerificationFirstButton),
            secondaryCtaText = activity.getString(StringResourceIds.ageVerificationSecondButton),
            isCancelable = true
        ),
        actions = ToolkitDialog.Actions(
            onPrimaryCtaClick = { dialog ->
                handleConfirm(onContinue, activity, dialog)
            },
            onSecondaryCtaClick = { dialog ->
                handleCancel(dialog)
            }
        )
    )
}

private fun handleConfirm(
    onContinue: (() -> Unit)?,
    activity: FragmentActivity,
    dialog: ToolkitDialog
) {
    dialog.dismiss()
    // A supplied callback replaces the default navigation, so the activity starts only when
    // onContinue is null.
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
