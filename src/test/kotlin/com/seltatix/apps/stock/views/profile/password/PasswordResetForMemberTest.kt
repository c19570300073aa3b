/*
 * Checks the forgot-password activity for a member signed in before it opens with Arguments(true).
 * The e-mail field fills from the member's profile and cannot be edited, and a submit must leave a
 * reset code on the stub server for that address.
 */
package com.seltatix.apps.stock.views.profile.password

import android.widget.Button
import android.widget.EditText
import app.loyalty.MemberSignIn
import com.seltatix.apps.stock.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

// The forgot-password screen in its update mode: for a signed-in member the e-mail comes from the
// member's profile and can't be edited; the reset goes to that e-mail.
@RunWith(RobolectricTestRunner::class)
class PasswordResetForMemberTest {
    /**
     * JUnit builds a new instance for each test method, so the stub server starts before every
     * test on the configured port, and tearDown stops it.
     */
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun theResetGoesToTheMembersEmail() {
        MemberSignIn.signIn()
        val screen = Robolectric.buildActivity(ForgotPasswordActivity::class.java, ForgotPasswordActivity.createIntent(
            RuntimeEnvironment.getApplication(), ForgotPasswordActivity.Arguments(true))).setup().get()
        assertEquals("Password", screen.title.toString())
        val email = screen.findViewById<EditText>(R.id.emailInput)
        // takeIf gives null while the field is still empty, so only the first non-empty text is
        // compared.
        assertEquals("sam.rivera@example.com", MemberSignIn.await { email.text.toString().takeIf { it.isNotEmpty() } })
        assertFalse(email.isEnabled)
        screen.findViewById<Button>(R.id.submitButton).performClick()
        MemberSignIn.await { shadowOf(screen).nextStartedActivity }
        assertNotNull(StubServer.passwordResetCodeFor("sam.rivera@example.com"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = MemberSignIn.deviceId()
    }
}
