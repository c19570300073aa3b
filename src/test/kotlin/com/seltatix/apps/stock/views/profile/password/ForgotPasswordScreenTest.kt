package com.seltatix.apps.stock.views.profile.password

import android.widget.Button
import android.widget.EditText
import org.robolectric.RuntimeEnvironment
import app.loyalty.MemberSignIn
import com.seltatix.apps.stock.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// Forgot password (job 10): nothing in this version opens the screen (the manifest declares it), so it
// is started directly; a mistyped e-mail is refused on the screen, the member's e-mail gets a reset
// code from the stub server and the confirmation screen follows.
@RunWith(RobolectricTestRunner::class)
class ForgotPasswordScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun aResetCodeGoesToTheEmailAndTheConfirmationOpens() {
        val screen = Robolectric.buildActivity(ForgotPasswordActivity::class.java,
            ForgotPasswordActivity.createIntent(RuntimeEnvironment.getApplication())).setup().get()
        val email = screen.findViewById<EditText>(R.id.emailInput)
        val submit = screen.findViewById<Button>(R.id.submitButton)
        email.setText("sam.rivera@example")
        submit.performClick()
        assertEquals("Please enter a valid e-mail address", email.error.toString())
        assertNull(shadowOf(screen).nextStartedActivity)

        email.setText("sam.rivera@example.com")
        submit.performClick()
        val next = MemberSignIn.await { shadowOf(screen).nextStartedActivity }
        assertNotNull(StubServer.passwordResetCodeFor("sam.rivera@example.com"))
        assertTrue(screen.isFinishing)
        val confirmation = Robolectric.buildActivity(ForgotPasswordConfirmationActivity::class.java, next).setup().get()
        assertEquals("Check Your E-mail", confirmation.title.toString())
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = MemberSignIn.deviceId()
    }
}
