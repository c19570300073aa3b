package app.otp

import android.os.Looper
import app.auth3.AuthInterceptor
import app.auth3.AuthorizationHeaderProvider
import app.auth3.ClientIdHeaderProvider
import app.auth3.DrabeLioConfig
import app.auth3.SecureTokenStore
import app.auth3.TokenEventManager
import app.auth3.TokenManager
import app.dashin.UserAccountRepository
import app.device.AppInfo
import app.device.DeviceInfo
import app.device.PunchhConfig
import app.device.UserAgentInfo
import app.drabelio.service.DrabeLioApi
import app.gson.GsonProvider
import app.headers.DeviceIdHeaderProvider
import app.headers.UserAgentHeaderProvider
import app.p97.P97Config
import app.session.UserSessionManager
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.seltatix.apps.stock.utils.AuthAwareErrorMapper
import com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider
import com.seltatix.libs.drabelio.api.models.VerifyOtpResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

// Phone sign-in (send a code, enter it) and sign-out, through the app's OtpViewModel and
// UserAccountRepository against the backend stand-in.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class PhoneSignInTest {
    private val port = StubServer.start(0)
    private val app = RuntimeEnvironment.getApplication()
    private val tokens: TokenManager
    private val storage: UserSessionManager
    private val repository: UserAccountRepository

    init {
        AeadConfig.register()
        val aead = KeysetHandle.generateNew(KeyTemplates.get("AES128_GCM")).getPrimitive(Aead::class.java)
        val events = TokenEventManager()
        tokens = TokenManager(SecureTokenStore(app, aead), events)
        runBlocking { tokens.clearTokens() }
        storage = UserSessionManager(app, tokens, events)
        val config = DrabeLioConfig("http://127.0.0.1:$port/drabelio", "client-7")
        val punchh = PunchhConfig(
            baseUrl = "http://127.0.0.1:$port/punchh/".toHttpUrl(), clientId = "client-7", deviceId = "device-1",
            userAgentInfo = UserAgentInfo.build(DeviceInfo(manufacturer = "M", model = "X", osVersion = "14", screenDensity = "2.0"), AppInfo("App", "3.1.0", "1090"))
        )
        val p97 = P97Config(
            P97Config.HostInfo("127.0.0.1", ""), "key", "tenant", "desc", "card", "pan",
            P97Config.AppInfo("App", "3.1.0", "client-7"), deviceId = "device-1", packageId = "com.example", os = "android", osVersion = "14"
        )
        val interceptor = AuthInterceptor(
            UserAgentHeaderProvider(punchh), DeviceIdHeaderProvider(punchh), AuthorizationHeaderProvider(tokens),
            ClientIdHeaderProvider(config), P97HeadersProvider(p97)
        )
        val api = Retrofit.Builder()
            .client(OkHttpClient.Builder().addInterceptor(interceptor).build())
            .baseUrl(config.drabelioHost + "/")
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .build()
            .create(DrabeLioApi::class.java)
        repository = UserAccountRepository(punchh, api, storage, AuthAwareErrorMapper(app), tokens)
    }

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
