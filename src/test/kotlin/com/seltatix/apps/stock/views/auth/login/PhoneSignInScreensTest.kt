package com.seltatix.apps.stock.views.auth.login

import android.content.Context
import android.location.LocationManager
import android.os.Looper
import android.provider.Settings
import android.widget.Button
import android.widget.EditText
import com.seltatix.apps.stock.views.auth.signup.SignUpActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// Phone sign-in on the app's screens, through the real Application and DI component: the number
// entered asks the stand-in for a code, the code sent to that number is entered, and a number with
// no account goes on to sign-up with the number filled in.
@RunWith(RobolectricTestRunner::class)
class PhoneSignInScreensTest {
    init {
        StubServer.start(StubServer.configuredPort())
        val locations = RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locations).setLocationEnabled(true)
    }

    @After
    fun tearDown() = StubServer.stop()

    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing happened")
    }

    @Test
    fun codeForANewNumberLeadsToSignUp() {
        val entry = Robolectric.buildActivity(OTPEntryActivity::class.java).setup().get()
        entry.findViewById<EditText>(app.resources2.ResourceIds.phoneNumberEditText).setText("3125550199")
        entry.findViewById<Button>(app.resources2.ResourceIds.otpSubmitButton).performClick()
        val challengeIntent = await { shadowOf(entry).nextStartedActivity }
        assertEquals(OTPChallengeActivity::class.java.name, challengeIntent.component!!.className)

        val challenge = Robolectric.buildActivity(OTPChallengeActivity::class.java, challengeIntent).setup().get()
        val code = StubServer.lastCodeSentTo("+13125550199")
        challenge.findViewById<EditText>(app.resources2.ResourceIds.otpEditText).setText(code)
        challenge.findViewById<Button>(app.resources2.ResourceIds.otpVerifyButton).performClick()
        val next = await { shadowOf(challenge).nextStartedActivity }
        assertEquals(SignUpActivity::class.java.name, next.component!!.className)
        assertEquals("3125550199", next.getStringExtra("phone")!!.filter { it.isDigit() })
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
