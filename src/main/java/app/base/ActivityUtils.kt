package app.base

import android.app.Activity
import app.dialog.ProgressDialog

/**
 * Shows or hides the loading dialog for this activity.
 */
fun Activity.applyImmersiveMode(isLoading: Boolean, hideStatusBar: Boolean = false) {
    // Only toggles ProgressDialog; hideStatusBar matters just when showing.
    if (isLoading) {
        ProgressDialog.show(this, hideStatusBar)
    } else {
        ProgressDialog.dismiss()
    }
}
