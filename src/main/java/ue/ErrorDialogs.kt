package ue

import android.app.Activity
import app.ui.messages.MessageHelper

/** Shows an error message in the app's message dialog. */
object ErrorDialogs {
    @JvmStatic
    fun show(activity: Activity, message: String) = MessageHelper.showMessage(activity, message)
}
