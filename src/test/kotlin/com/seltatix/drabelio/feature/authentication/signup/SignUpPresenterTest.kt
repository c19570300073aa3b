/*
 * Drives DefaultSignUpPresenter directly, with a SignUpView that records what it is shown. In
 * init, LoginModule is wired to AuthStack's repository and e-mail verifier, a ten-character
 * password minimum, and MM/dd/yyyy dates. Each submit clears the event log, calls createAccount,
 * and pumps the main looper until the view reports done, an error, or field errors, for at most
 * ten seconds. The single test makes three submissions in order on one presenter: a blank first
 * name, a refused address, then a valid form. It then reads the stored account.
 */
package com.seltatix.drabelio.feature.authentication.signup

import android.app.Activity
import android.content.Context
import android.os.Looper
import app.basket6.BasketService
import app.di.EmailVerifier
import app.ordering.BasketManager
import app.model.AnalyticsScreen
import app.model.LoginMethod
import app.model.ValidationError
import app.otp.AuthStack
import app.repository.AccountService
import app.userproperties.DateTimeUserProperty
import app.userproperties.IdUserProperty
import app.userproperties.ImmutableUserProperties
import app.userproperties.LabelUserProperty
import app.userproperties.MarketingOptInProperty
import app.userproperties.NameUserProperty
import app.userproperties.TextUserProperty
import kotlin.reflect.KClass
import login.LoginModule
import loginconfig.LoginAnalytics
import loginconfig.LoginDependencies
import loginconfig.LoginNavigator
import loginconfig.ValidationRules
import org.joda.time.LocalDate
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

// Sign-up through the app's presenter: fields checked first, the e-mail judged by the CydaVex
// stand-in, then the account created on the backend stand-in and stored.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SignUpPresenterTest {
    /**
     * One stack serves as both the presenter's dependencies and the assertions, so the account the
     * presenter creates is visible through stack.repository.
     */
    private val stack = AuthStack()
    /**
     * Event names written by the view and the analytics; submit stops waiting at the first "done",
     * "error" or "fieldErrors".
     */
    private val events = mutableListOf<String>()
    /**
     * Keys are the property classes that failed validation, and the map is replaced on each
     * report.
     */
    private var fieldErrors: Map<KClass<*>, ValidationError> = emptyMap()
    private var error: Throwable? = null

    /**
     * Only callbacks that end a submission, plus hideProgress, leave a trace; the other callbacks
     * do nothing.
     */
    private val view = object : SignUpView {
        override fun showProgress() {}
        override fun hideProgress() { events += "hideProgress" }
        override fun dismissKeyboard() {}
        override fun showValidationErrors(errors: Map<KClass<*>, ValidationError>) { fieldErrors = errors; events += "fieldErrors" }
        override fun showError(e: Throwable) { error = e; events += "error" }
        override fun onSignUpComplete() {}
        override fun onSignUpDismissed() { events += "done" }
    }

    init {
        // as the Application sets up ordering: a guest basket, if any, goes with the new account
        BasketManager.init(BasketService())
        // Must run before any presenter is created, since the presenter takes its repository,
        // verifier, rules and date format from LoginModule.
        LoginModule.init(object : LoginDependencies {
            override val userProvider: AccountService = stack.repository
            override val cydaVexRepository: EmailVerifier = stack.emailVerifier
            override val validationRules = object : ValidationRules { override val minimumPasswordLength = 10 }
            override val dateFormatter: DateTimeFormatter = DateTimeFormat.forPattern("MM/dd/yyyy")
        }, object : LoginNavigator {
            override fun onLoginCompleted(activity: Activity) {}
            override fun openSupport(activity: Context) {}
            override fun onSignUpCompleted(activity: Activity) {}
        }, object : LoginAnalytics {
            override fun onAuthStarted(authFrom: AnalyticsScreen) {}
            override fun onAuthMethodSelected(authMethod: LoginMethod) { events += "method:$authMethod" }
            override fun onAuthCompleted(authFrom: AnalyticsScreen) {}
        })
    }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Only the first name and the e-mail vary between submissions; the phone is written with
     * punctuation to check how it is stored.
     */
    private fun form(first: String, email: String) = ImmutableUserProperties(
        IdUserProperty(first), NameUserProperty("Lee"), LabelUserProperty(email),
        DateTimeUserProperty(LocalDate(1990, 1, 2)), TextUserProperty("(312) 555-0199"), MarketingOptInProperty(true)
    )

    private fun submit(presenter: DefaultSignUpPresenter, first: String, email: String) {
        events.clear()
        presenter.createAccount(form(first, email))
        // If no ending event arrives within 10 000 ms, the loop just stops and the assertions that
        // follow fail.
        val end = System.currentTimeMillis() + 10_000
        while (events.none { it == "done" || it == "error" || it == "fieldErrors" } && System.currentTimeMillis() < end) {
            // idle runs main-looper work the presenter has posted, and the short sleep gives its
            // background work time to finish.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun fieldsThenEmailCheckThenAccountCreated() {
        val presenter = DefaultSignUpPresenter(AnalyticsScreen.UnknownScreen)
        presenter.setTarget(view)

        // an empty first name is caught before anything is sent
        submit(presenter, "", "ann.lee@example.com")
        // Exactly one key, so a blank first name is the only field fault and the other fields
        // pass.
        assertEquals(setOf<KClass<*>>(IdUserProperty::class), fieldErrors.keys)

        // a disposable address is refused by the e-mail check and no account is made
        submit(presenter, "Ann", "ann@mailinator.com")
        // The refusal comes back through showError as the presenter's own CydaVexException, and no
        // account is signed in afterwards.
        assertTrue(error is DefaultSignUpPresenter.CydaVexException)
        assertTrue(!stack.repository.isSignedIn())

        submit(presenter, "Ann", "ann.lee@example.com")
        // The event list is the failure message, so a timeout shows which callbacks did arrive.
        assertTrue(events.toString(), events.contains("done"))
        val user = stack.repository.getCurrentAccount()!!
        assertEquals("Ann", user.firstName)
        // "(312) 555-0199" is stored as "+13125550199": digits only with a +1 prefix.
        assertEquals("+13125550199", user.contactNumber)
    }
}
