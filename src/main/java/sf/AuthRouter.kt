package sf

import android.app.Activity
import app.model.AnalyticsScreen
import com.seltatix.apps.stock.utils.AppLinks
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import login.LoginModule
import uf.AuthenticatedFrom

/**
 * Where the e-mail account screens lead and what they report, through what the application gave
 * the login feature (LoginModule: navigator, analytics, validation rules).
 */
class AuthRouter private constructor() {

    /** After a sign-in: the app's next screen, as after the phone sign-in. */
    @Suppress("UNUSED_PARAMETER")
    fun routeAfterSignIn(activity: Activity, from: AuthenticatedFrom) = LoginModule.navigator.onLoginCompleted(activity)

    /** The e-mail sign-up screen. */
    fun routeToSignUp(activity: Activity) = SignUpActivity.start(activity, AuthenticatedFrom.Default)

    /** Sign-in and sign-up starts, reported as the login feature's funnel events. */
    class Tracker internal constructor() {
        @Suppress("UNUSED_PARAMETER")
        fun track(from: AuthenticatedFrom) = LoginModule.analytics.onAuthStarted(AnalyticsScreen.UnknownScreen)

        @Suppress("UNUSED_PARAMETER")
        fun trackSignUpStarted(from: AuthenticatedFrom) = LoginModule.analytics.onAuthCompleted(AnalyticsScreen.UnknownScreen)
    }

    class Navigator internal constructor() {
        fun onSignUpCompleted(activity: Activity) = LoginModule.navigator.onSignUpCompleted(activity)

        fun openPrivacyPolicy(activity: Activity) = AppLinks.openPrivacyLink(activity)

        fun openTermsAndConditions(activity: Activity) = AppLinks.openTermsLink(activity)
    }

    class Configuration internal constructor() {
        fun passwordPolicy() = PasswordPolicy()
    }

    class PasswordPolicy internal constructor() {
        fun minLength() = LoginModule.dependencies.validationRules.minimumPasswordLength
    }

    companion object {
        private val instance = AuthRouter()

        @JvmStatic
        fun getInstance() = instance

        fun tracker() = Tracker()

        fun analytics() = Tracker()

        fun navigator() = Navigator()

        fun configuration() = Configuration()
    }
}
