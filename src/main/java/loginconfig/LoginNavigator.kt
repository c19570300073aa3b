package loginconfig

import android.app.Activity
import android.content.Context

/**
 * Where the login feature leaves to once it is done; the application decides the screens.
 */
interface LoginNavigator {
    fun onLoginCompleted(activity: Activity)

    fun openSupport(activity: Context)

    fun onSignUpCompleted(activity: Activity)
}
