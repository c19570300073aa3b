package wc

import android.app.Activity
import app.dialog.ProgressDialog

/** Shows the app's progress dialog over a screen while a request runs, and hides it. */
object ProgressHelper {
    @JvmStatic
    fun showProgress(activity: Activity, show: Boolean) {
        if (show) ProgressDialog.show(activity) else ProgressDialog.dismiss()
    }

    @JvmStatic
    fun setVisible(activity: Activity, visible: Boolean) = showProgress(activity, visible)
}
