package app.otp

import android.os.Looper
import com.seltatix.libs.drabelio.api.models.VerifyOtpResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer

// Phone sign-in (send a code, enter it) and sign-out, through the app's OtpViewModel and
// UserAccountRepository against the backend stand-in.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneSignInTest {
    private val stack = AuthStack()
    private val tokens = stack.tokens
    private val repository = stack.repository

    @After
    fun tearDown() = StubServer.stop()

    /** Runs the main looper until [done] holds: the view model's results arrive on the main thread. */
    private fun <T> await(read: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("no result")
    }

    private fun signIn(phone: String, code: (String) -> String?): VerifyOtpResult {
        val viewModel = OtpViewModel(repository)
        var session: String? = null
        var result: VerifyOtpResult? = null
        CoroutineScope(Dispatchers.Main).launch { viewModel.otpResponseFlow.collect { session = it.session } }
        CoroutineScope(Dispatchers.Main).launch { viewModel.verifyResultFlow.collect { result = it } }
        shadowOf(Looper.getMainLooper()).idle()
        viewModel.requestOtp(phone)
        await { session }
        viewModel.verifyOtp(phone, session!!, code(phone) ?: "", "Invalid code")
        return await { result }
    }

    @Test
    fun codeSentToThePhoneSignsInAKnownUserAndSendsANewOneToSignUp() {
        // a wrong code is refused and nobody is signed in
        assertTrue(signIn("(217) 555-0142") { "00000000" } is VerifyOtpResult.InvalidOtp)
        assertFalse(repository.isSignedIn())

        // the seeded user's number: signed in, stored with tokens
        val known = signIn("(217) 555-0142") { StubServer.lastCodeSentTo("+12175550142") }
        assertEquals("Sam", (known as VerifyOtpResult.UserExists).user.firstName)
        assertTrue(repository.isSignedIn())
        assertTrue(runBlocking { tokens.getAccessToken() }!!.isNotEmpty())

        // a number nobody has: the code is right, and the user goes on to sign-up
        assertEquals(VerifyOtpResult.UserNotFound, signIn("(312) 555-0199") { StubServer.lastCodeSentTo("+13125550199") })
    }

    @Test
    fun signOutClearsTokensAndTheStoredUser() {
        signIn("(217) 555-0142") { StubServer.lastCodeSentTo("+12175550142") }
        assertTrue(repository.isSignedIn())

        repository.signOut()

        assertFalse(repository.isSignedIn())
        assertNull(runBlocking { tokens.getAccessToken() })
        assertNull(runBlocking { tokens.getRefreshToken() })
    }
}
