package app.loyalty

import android.content.Intent
import android.os.Looper
import android.provider.Settings
import android.widget.Button
import android.widget.EditText
import app.resources2.ResourceIds
import com.seltatix.apps.stock.views.auth.login.OTPChallengeActivity
import com.seltatix.apps.stock.views.auth.login.OTPEntryActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import stubserver.StubServer

/**
 * The seeded member (Sam Rivera, 650 points; or another seeded member's number) signs in on the app's
 * phone sign-in screens, through the real Application, against the stub server; returns the screen
 * the app opens next.
 */
object MemberSignIn {
    const val PHONE = "+12175550142"
    /** Jordan Lee: age-verified (EAIV) and opted in to tobacco offers before signing in. */
    const val VERIFIED = "+12175550121"

    fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("nothing happened")
    }

    /** A device has an ANDROID_ID before the app starts; Robolectric's settings hold none. */
    fun deviceId() {
        com.seltatix.apps.stock.TestProcess.fresh()
    }

    fun signIn(phone: String = PHONE): Intent {
        val entry = Robolectric.buildActivity(OTPEntryActivity::class.java).setup().get()
        entry.findViewById<EditText>(ResourceIds.phoneNumberEditText).setText(phone.removePrefix("+1"))
        entry.findViewById<Button>(ResourceIds.otpSubmitButton).performClick()
        val challengeIntent = await { shadowOf(entry).nextStartedActivity }
        val challenge = Robolectric.buildActivity(OTPChallengeActivity::class.java, challengeIntent).setup().get()
        challenge.findViewById<EditText>(ResourceIds.otpEditText).setText(StubServer.lastCodeSentTo(phone))
        challenge.findViewById<Button>(ResourceIds.otpVerifyButton).performClick()
        return await { shadowOf(challenge).nextStartedActivity }
    }
}
