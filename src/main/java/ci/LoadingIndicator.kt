package ci

import android.app.Activity
import app.dialog.ProgressDialog

/** The app's blocking progress dialog, shown over one screen at a time. */
object LoadingIndicator {
    fun show(activity: Activity, blurBackground: Boolean) = ProgressDialog.show(activity, blurBackground)

    fun hide() = ProgressDialog.dismiss()
}
