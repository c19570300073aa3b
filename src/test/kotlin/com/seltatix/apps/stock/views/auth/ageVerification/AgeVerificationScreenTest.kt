/*
 * Runs the age-verification activity against a StubServer on its configured port, since the app
 * makes calls with its own client. The user is signed in through the activity's
 * userAccountRepository before any input. The form is then filled and submitted, and each later
 * screen is found by polling with await until its view exists. The questions list is laid out by
 * hand so its radio buttons exist to be clicked.
 */
package com.seltatix.apps.stock.views.auth.ageVerification

import android.app.Activity
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dashin.CodeError
import app.dashin.SessionError
import app.resources2.R
import app.userproperties.ImmutableUserProperties
import app.userproperties.TextUserProperty
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// Age verification on the app's screen, through the real Application and DI component, for a
// user signed in by phone: details entered and confirmed, the identity questions answered, the
// screen ends verified.
@RunWith(RobolectricTestRunner::class)
class AgeVerificationScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    /**
     * Polls for up to 10 seconds. Each round idles the main looper so posted work runs, returns
     * the first non-null read, or else sleeps 10 ms. Past the limit it throws an AssertionError.
     */
    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing happened")
    }

    private fun Activity.text(id: Int, value: String) = findViewById<TextView>(id).setText(value)

    /**
     * Collects radio buttons depth-first in child order. A view that is neither a RadioButton nor
     * a ViewGroup adds none.
     */
    private fun radios(view: View): List<RadioButton> = when (view) {
        is RadioButton -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { radios(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun detailsConfirmedQuestionsAnsweredAndVerified() {
        val activity = Robolectric.buildActivity(AgeVerificationActivity::class.java).setup().get()
        val phone = "+12175550142"
        // Signs in before typing, so the submit that follows runs with a session. runBlocking
        // waits for the suspend calls to finish.
        runBlocking {
            val session = activity.userAccountRepository.sendOtp(ImmutableUserProperties(TextUserProperty(phone))).session!!
            activity.userAccountRepository.verifyOtp(
                ImmutableUserProperties(TextUserProperty(phone), SessionError(session), CodeError(StubServer.lastCodeSentTo(phone)))
            )
        }

        // The number is typed without its +1, and the birth date goes into noteInput as
        // month/day/year.
        activity.text(R.id.phoneNumberInput, "2175550142")
        activity.text(R.id.firstNameInput, "Sam")
        activity.text(R.id.lastNameInput, "Rivera")
        activity.text(R.id.noteInput, "03/14/1990")
        activity.text(R.id.address1Input, "1 Main St")
        activity.text(R.id.cityInput, "Springfield")
        activity.text(R.id.stateInput, "IL")
        activity.text(R.id.zipCodeInput, "62701")
        activity.findViewById<View>(R.id.submitButton).performClick()
        await { activity.findViewById<View>(R.id.confirm_details_button) }.performClick()

        val questions = await { activity.findViewById<RecyclerView>(R.id.questions_list)?.takeIf { it.adapter?.itemCount == 2 } }
        // A RecyclerView creates item views only when it is laid out. Without measure and layout
        // it has no children, and radios finds nothing to click.
        questions.measure(0, 0)
        questions.layout(0, 0, 1000, 2000)
        // Clicks only the choices that match the city and birth year entered above, so both
        // answers are right.
        radios(questions).filter { it.text == "Springfield" || it.text == "1990" }.forEach { it.performClick() }
        activity.findViewById<View>(R.id.questions_continue_button).performClick()

        await { activity.findViewById<View>(R.id.success_continue_button) }.performClick()
        // A passed verification ends the activity with RESULT_OK.
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
    }

    companion object {
        /** A device has an ANDROID_ID before the app starts; Robolectric's settings hold none. */
        @BeforeClass
        @JvmStatic
        fun deviceId() {
            Settings.Secure.putString(null, Settings.Secure.ANDROID_ID, "5f2b8c1d9e3a7f60")
        }
    }
}
