package socialauth

import android.app.Activity
import app.host.ContextDelegate
import auth.google.SignInActivityResultHandler
import com.facebook.login.LoginManager

/** A Google or Facebook sign-in a screen starts and whose activity result it hands back. */
interface SocialLoginDelegate : SignInActivityResultHandler {
    fun signIn()
}

/** What the Facebook sign-in does once it has a token: ask for the profile, and stay logged in to Facebook. */
data class FacebookAuthConfig(
    val fetchProfile: Boolean = false,
    val stayLoggedIn: Boolean = false
)

/** Opens Facebook's login from the screen the delegate works for, asking for these read permissions. */
fun logInWithReadPermissions(contextDelegate: ContextDelegate, loginManager: LoginManager, permissions: List<String>) =
    loginManager.logInWithReadPermissions(contextDelegate.context as Activity, permissions)
