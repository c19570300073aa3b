/*
 * LogInScreen starts the e-mail sign-in activity with a network that reports internet, fills and
 * submits its form, and reads the signed-in user from the app's repository. The five test classes
 * below build on it, one flow each: right password, wrong password, sign-up from the log-in link,
 * Google, and Facebook. Each class starts the stub server in its constructor, stops it after each
 * test, and calls TestProcess.fresh once before the class. Outcomes are read from the next started
 * activity, the latest dialog, or the server's stored accounts, with await polling where a reply
 * arrives later.
 */
package com.seltatix.drabelio.feature.authentication.signin

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.loyalty.MemberSignIn.await
import app.session.UserSession
import com.facebook.FacebookSdk
import com.facebook.login.LoginManager
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.seltatix.apps.stock.DrabeLioApplication
import com.seltatix.apps.stock.R
import com.seltatix.apps.stock.TestProcess
import com.seltatix.apps.stock.views.dashboard.DashboardActivity
import com.seltatix.drabelio.feature.authentication.signup.SignUpActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkCapabilities
import stubserver.StubServer
import uf.AuthenticatedFrom

/**
 * The e-mail sign-in screen (job 8, social sign-in), started directly: nothing in this version opens
 * it. Through the app's Application, against the stub server; one screen test per class.
 */
object LogInScreen {
    /** On a device online (Robolectric's network reports no capabilities; the screens check for internet first). */
    fun open(): LogInActivity {
        // The application's ConnectivityManager is shadowed so its active network can be given
        // capabilities before the screen checks them.
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        val internet = ShadowNetworkCapabilities.newInstance()
        // Without NET_CAPABILITY_INTERNET the capability set is empty, and the screen would treat
        // the device as offline.
        shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        // Set before the activity is built, so the network state is already in place when the
        // screen starts.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, internet)
        // Built from LogInActivity's own createIntent with AuthenticatedFrom.Default as the
        // origin, then taken through setup so the form is on screen.
        return Robolectric.buildActivity(
            LogInActivity::class.java, LogInActivity.createIntent(RuntimeEnvironment.getApplication(), AuthenticatedFrom.Default)
        ).setup().get()
    }

    /**
     * Fills the two inputs by id and submits through the button's click, which is what starts the
     * sign-in call.
     */
    fun signIn(screen: Activity, email: String, password: String) {
        screen.findViewById<EditText>(R.id.login_email_input).setText(email)
        screen.findViewById<EditText>(R.id.login_password_input).setText(password)
        screen.findViewById<View>(R.id.login_sign_in_button).performClick()
    }

    /**
     * The cast to a nullable UserSession gives null when nobody is signed in; it throws if the
     * repository returns another type.
     */
    fun signedInUser() = DrabeLioApplication.instance._userRepository.getCurrentUser() as UserSession?

    /** The app went on to the dashboard, signed in as this member. */
    fun assertSignedIn(screen: Activity, firstName: String) {
        // nextStartedActivity removes the intent from the shadow's queue, and await waits until a
        // start with a component has been recorded; the class name must be DashboardActivity's.
        assertEquals(DashboardActivity::class.java.name, await { shadowOf(screen).nextStartedActivity?.component }.className)
        // Confirms that the session was stored, not just that the screen moved on; the first name
        // is the one the server returned.
        assertEquals(firstName, signedInUser()!!.firstName)
    }
}

@RunWith(RobolectricTestRunner::class)
class LogInScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    /**
     * Stopping after each test lets the next class's constructor start the server again on the
     * same port.
     */
    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun theSeededMemberSignsInWithEmailAndPassword() {
        val screen = LogInScreen.open()
        // These credentials must match an account seeded on the stub server.
        LogInScreen.signIn(screen, "sam.rivera@example.com", "Secret#123")
        LogInScreen.assertSignedIn(screen, "Sam")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = TestProcess.fresh()
    }
}

@RunWith(RobolectricTestRunner::class)
class LogInWrongPasswordTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun aWrongPasswordIsRefused() {
        val screen = LogInScreen.open()
        // Only the last character differs from the seeded password, so the server refuses the
        // sign-in.
        LogInScreen.signIn(screen, "sam.rivera@example.com", "Secret#124")
        // as? gives null until the latest dialog is an AlertDialog, which is where the refusal's
        // message appears.
        val dialog = await { ShadowDialog.getLatestDialog() as? AlertDialog }
        assertEquals("The e-mail address or password is not correct", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // A refused sign-in must leave no session in the repository.
        assertNull(LogInScreen.signedInUser())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = TestProcess.fresh()
    }
}

@RunWith(RobolectricTestRunner::class)
class EmailSignUpScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    /** The log-in screen's "Create an Account" -> the e-mail sign-up form -> the account at the server. */
    @Test
    fun aNewAccountIsCreatedFromTheLogInScreensLink() {
        val login = LogInScreen.open()
        // The click only records a start; the sign-up activity is built by hand from the intent
        // the log-in screen queued.
        login.findViewById<View>(R.id.login_register_button).performClick()
        val signUp = Robolectric.buildActivity(SignUpActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()
        // Fills each sign-up field by its view id; the password and its confirmation are equal so
        // the form's match check passes.
        mapOf(
            R.id.sign_up_first_name to "Ada", R.id.sign_up_last_name to "Stone", R.id.sign_up_email to "ada.stone@example.com",
            R.id.sign_up_password to "Lovelace#1815", R.id.sign_up_password_confirm to "Lovelace#1815"
        ).forEach { (id, text) -> signUp.findViewById<EditText>(id).setText(text) }
        // Tapping the birthday field opens an AlertDialog that holds a DatePicker somewhere in its
        // views.
        signUp.findViewById<View>(R.id.sign_up_birthday).performClick()
        val picker = ShadowDialog.getLatestDialog() as AlertDialog
        // Searches depth-first and returns the first DatePicker met, or null if the tree holds
        // none.
        fun datePicker(view: View): DatePicker? = view as? DatePicker
            ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { datePicker(group.getChildAt(it)) } }
        // DatePicker months start at 0, so 4 selects May and the date is 12 May 1990.
        datePicker(picker.window!!.decorView)!!.updateDate(1990, 4, 12)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Runs work posted by the dialog's button, so the chosen date reaches the form before
        // Continue is pressed.
        shadowOf(Looper.getMainLooper()).idle()
        signUp.findViewById<View>(R.id.sign_up_terms_checkbox).performClick()
        signUp.findViewById<View>(R.id.sign_up_continue_button).performClick()
        // Polled until the server holds the account; the list compared is first name, last name
        // and password, in that order.
        assertEquals(listOf("Ada", "Stone", "Lovelace#1815"), await { StubServer.accountOf("ada.stone@example.com") })
        // The new member must also end up signed in locally with the address used to sign up.
        assertEquals("ada.stone@example.com", await { LogInScreen.signedInUser() }.emailAddress)
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = TestProcess.fresh()
    }
}

@RunWith(RobolectricTestRunner::class)
class GoogleSignInScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    /** The Google button -> Google's sign-in answers with the member's Google account -> signed in. */
    @Test
    fun theGoogleButtonSignsTheMemberIn() {
        val screen = LogInScreen.open()
        // The Google button starts an activity for a result; the test answers that request itself
        // instead of showing Google's screen.
        screen.findViewById<View>(R.id.social_google_button).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        // The extras carry the id, ID token, e-mail and given name under GoogleSignIn's keys, as a
        // successful Google answer would.
        val account = Intent().putExtra(GoogleSignIn.EXTRA_ID, "g-1001").putExtra(GoogleSignIn.EXTRA_ID_TOKEN, "g-token-1001")
            .putExtra(GoogleSignIn.EXTRA_EMAIL, "sam.rivera@example.com").putExtra(GoogleSignIn.EXTRA_GIVEN_NAME, "Sam")
        // Delivered to the request's own intent with RESULT_OK, which sends the screen on to the
        // server sign-in.
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, account)
        LogInScreen.assertSignedIn(screen, "Sam")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = TestProcess.fresh()
    }
}

@RunWith(RobolectricTestRunner::class)
class FacebookSignInScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    /** The Facebook button -> Facebook's login screen hands back the member's token -> the server asks Facebook whose it is -> signed in. */
    @Test
    fun theFacebookButtonSignsTheMemberIn() {
        // On a device the SDK initialises itself as the app starts; the stand-in has no init provider.
        FacebookSdk.sdkInitialize(RuntimeEnvironment.getApplication())
        val screen = LogInScreen.open()
        // Starts Facebook's login for a result, which is answered by hand below.
        screen.findViewById<View>(R.id.social_facebook_button).performClick()
        val request = shadowOf(screen).nextStartedActivityForResult
        // The result carries only a token and a user id, so the first name checked below has to
        // come from the server's lookup of that token.
        val login = Intent().putExtra(LoginManager.EXTRA_ACCESS_TOKEN, "fb-token-1001").putExtra(LoginManager.EXTRA_USER_ID, "fb-1001")
        shadowOf(screen).receiveResult(request.intent, Activity.RESULT_OK, login)
        LogInScreen.assertSignedIn(screen, "Sam")
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = TestProcess.fresh()
    }
}
