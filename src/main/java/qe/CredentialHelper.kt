package qe

import android.app.Activity
import android.view.View
import android.view.autofill.AutofillManager
import android.view.inputmethod.InputMethodManager

/** Form helpers of the account screens: saved sign-in offered by the platform's autofill, keyboard, field visibility. */
object CredentialHelper {
    /** Asks the platform's autofill service to offer a saved sign-in for the focused field. */
    fun request(activity: Activity) {
        activity.currentFocus?.let { activity.getSystemService(AutofillManager::class.java)?.requestAutofill(it) }
    }

    fun hideKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }
}
