package com.seltatix.apps.stock.views.profile.password

import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.Button
import android.widget.EditText
import app.loyalty.MemberSignIn
import com.google.android.material.textfield.TextInputLayout
import com.seltatix.apps.stock.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.StubServer

// Change password (job 10), UpdatePasswordActivity: nothing in this version opens it, so the signed-in
// member starts it; a new password shorter than the app's minimum is refused with the rule and nothing
// is sent, then the current and a long enough new password change what the stub server holds.
@RunWith(RobolectricTestRunner::class)
class UpdatePasswordScreenTest {
    init {
        StubServer.start(StubServer.configuredPort())
    }

    @After
    fun tearDown() = StubServer.stop()

    @Test
    fun theServerHoldsTheNewPasswordOnceItIsLongEnough() {
        MemberSignIn.signIn()
        val screen = Robolectric.buildActivity(UpdatePasswordActivity::class.java).setup().get()
        screen.findViewById<EditText>(R.id.currentPasswordInput).setText("Secret#123")
        val newPassword = screen.findViewById<EditText>(R.id.newPasswordInput)
        val update = screen.findViewById<Button>(R.id.updateButton)
        newPassword.setText("Short#1")
        update.performClick()
        assertEquals("Use at least 10 characters", screen.findViewById<TextInputLayout>(R.id.newPasswordLayout).error.toString())
        assertEquals("Secret#123", StubServer.passwordOf(MemberSignIn.PHONE))

        newPassword.setText("Longer#Secret9")
        update.performClick()
        val done = MemberSignIn.await { ShadowAlertDialog.getLatestAlertDialog() as AlertDialog? }
        assertEquals("Longer#Secret9", StubServer.passwordOf(MemberSignIn.PHONE))
        done.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(MemberSignIn.await { screen.isFinishing.takeIf { it } })
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun deviceId() = MemberSignIn.deviceId()
    }
}
