/*
 * Shows an alert dialog only when the activity is non-null and not finishing; otherwise it logs a
 * debug line instead.
 */
package app.ui.messages

import android.app.Activity
import app.logging.Logger
import app.ui.util.AlertDialogs

object MessageHelper {
    @JvmStatic
    fun showMessage(activity: Activity?, exceptionMsg: String) {

        if (activity == null || activity.isFinishing()) {
            Logger.d("Invalid context");
        } else {
            AlertDialogs.showMessage(activity, exceptionMsg);
        }

    }
}
