/*
 * Builds the app's real request stack against a MockWebServer and checks what each outgoing
 * request carries. setUp starts the server, creates a new in-memory AES128-GCM Tink key, empties
 * the TokenManager, and wires one AuthInterceptor into two Retrofit clients. refreshApi has the
 * interceptor only, while api also has a TokenRefreshAuthenticator that refreshes through
 * refreshApi. Each test enqueues responses in the order its calls will use them, then reads the
 * requests back with takeRequest in that same order.
 */
package app.auth3

import app.device.AppInfo
import app.device.DeviceInfo
import app.device.PunchhConfig
import app.device.UserAgentInfo
import app.drabelio.service.DrabeLioApi
import app.gson.GsonProvider
import app.headers.DeviceIdHeaderProvider
import app.headers.UserAgentHeaderProvider
import app.p97.P97Config
import com.google.crypto.tink.Aead
import com.google.crypto.tink.KeyTemplates
import com.google.crypto.tink.KeysetHandle
import com.google.crypto.tink.aead.AeadConfig
import com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider
import com.seltatix.libs.drabelio.api.models.SubmitOrderRequest
import com.seltatix.libs.drabelio.api.models.UserResponse
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

// The app's API client: headers added by AuthInterceptor, token refresh on 401 through
// TokenRefreshAuthenticator, tokens kept encrypted by TokenManager.
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class DrabeLioAuthStackTest {
    /**
     * JUnit 4 makes a new instance for each test method, so each test gets its own server, started
     * in setUp and shut down in tearDown.
     */
    private val server = MockWebServer()
    private lateinit var tokens: TokenManager
    private lateinit var api: DrabeLioApi

    @Before
    fun setUp() {
        server.start()
        AeadConfig.register()
        // A new key is generated on every setUp, so a value encrypted under another test's key
        // cannot be read back.
        val aead = KeysetHandle.generateNew(KeyTemplates.get("AES128_GCM")).getPrimitive(Aead::class.java)
        tokens = TokenManager(SecureTokenStore(RuntimeEnvironment.getApplication(), aead), TokenEventManager())
        // Every test starts signed out, and only its own signIn call puts tokens in the store.
        runBlocking { tokens.clearTokens() }

        // The host has no trailing slash, and retrofit() appends one, so endpoint paths resolve
        // under /drabelio/, as the asserted paths /drabelio/user/refresh and
        // /drabelio/baskets/b-1/submit show.
        val config = DrabeLioConfig(server.url("/drabelio").toString(), "client-7")
        val punchh = PunchhConfig(
            baseUrl = server.url("/punchh/"), deviceId = "device-1",
            userAgentInfo = UserAgentInfo.build(DeviceInfo(manufacturer = "M", model = "X", osVersion = "14", screenDensity = "2.0"), AppInfo("App", "3.1.0", "1090"))
        )
        val p97 = P97Config(
            P97Config.HostInfo("127.0.0.1", ""), "key", "tenant", "desc", "card", "pan",
            P97Config.AppInfo("App", "3.1.0", "client-7"), deviceId = "device-1", packageId = "com.example", os = "android", osVersion = "14"
        )
        // Both clients share this one interceptor, so the refresh call gets the same client and
        // device headers as ordinary calls; the refresh test shows it sends no Authorization
        // header.
        val interceptor = AuthInterceptor(
            UserAgentHeaderProvider(punchh), DeviceIdHeaderProvider(punchh), AuthorizationHeaderProvider(tokens),
            ClientIdHeaderProvider(config), P97HeadersProvider(p97)
        )
        // refreshApi has no authenticator, so a 401 from the refresh endpoint is not refreshed
        // again; rejectedRefreshClearsTheSession shows only two requests reach the server.
        val refreshApi = retrofit(OkHttpClient.Builder().addInterceptor(interceptor).build(), config)
        api = retrofit(
            OkHttpClient.Builder().authenticator(TokenRefreshAuthenticator(tokens, refreshApi)).addInterceptor(interceptor).build(),
            config
        )
    }

    @After
    fun tearDown() = server.shutdown()

    private fun retrofit(client: OkHttpClient, config: DrabeLioConfig): DrabeLioApi = Retrofit.Builder()
        .client(client)
        .baseUrl(config.drabelioHost + "/")
        .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
        .build()
        .create(DrabeLioApi::class.java)

    /**
     * Stores both tokens as a sign-in response would, so the interceptor has an access token to
     * send.
     */
    private suspend fun signIn(access: String, refresh: String) =
        tokens.saveUserResponse(UserResponse(accessToken = access, refreshToken = refresh))

    /**
     * The same JSON shape serves getUser, whose firstname field maps to firstName "Ann", and the
     * refresh call, whose two tokens replace the stored pair.
     */
    private fun user(access: String, refresh: String) =
        MockResponse().setBody("""{"access_token":"$access","refresh_token":"$refresh","firstname":"Ann"}""")

    /**
     * Three responses are enqueued for three calls, consumed in the order getUser,
     * getWashProducts, submitOrder.
     */
    @Test
    fun headersFollowTheMarkers() = runBlocking {
        signIn("at-1", "rt-1")
        server.enqueue(user("at-1", "rt-1"))
        server.enqueue(MockResponse().setBody("""{"totalSize":0,"done":true,"records":[]}"""))
        server.enqueue(MockResponse().setBody("{}"))

        api.getUser()
        val signed = server.takeRequest()
        assertEquals("Bearer at-1", signed.getHeader("Authorization"))
        assertEquals("client-7", signed.getHeader("clientid"))
        assertEquals("device-1", signed.getHeader("X-Device-Id"))
        // The User-Agent is built as name/version/build followed by
        // (Android;manufacturer;model;osVersion;density) from the AppInfo and DeviceInfo given in
        // setUp.
        assertEquals("App/3.1.0/1090(Android;M;X;14;2.0)", signed.getHeader("User-Agent"))

        // No-Authentication: no token goes out, and neither does the marker
        api.getWashProducts()
        val open = server.takeRequest()
        assertNull(open.getHeader("Authorization"))
        assertNull(open.getHeader("No-Authentication"))

        // P97Headers: the P97 device headers go out instead of the marker
        api.submitOrder("b-1", "kount-1", "client-7", GsonProvider.gson.fromJson("{}", SubmitOrderRequest::class.java))
        val submit = server.takeRequest()
        // The clientid passed to submitOrder goes out as a query parameter, and the basket id
        // "b-1" fills the path.
        assertEquals("/drabelio/baskets/b-1/submit?clientid=client-7", submit.path)
        assertEquals("device-1", submit.getHeader("x-p97-deviceid"))
        assertEquals("kount-1", submit.getHeader("Kount-Session-Id"))
        assertNull(submit.getHeader("P97Headers"))
    }

    /**
     * Three responses: a 401 for the first getUser, the refresh answer carrying at-new/rt-2, then
     * the retried getUser.
     */
    @Test
    fun expiredTokenIsRefreshedOnceAndTheCallRetried() = runBlocking {
        signIn("at-old", "rt-1")
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(user("at-new", "rt-2"))
        server.enqueue(user("at-new", "rt-2"))

        // The requests arrive in order: the original call with the old token, a refresh whose body
        // holds only refresh_token and no Authorization header, then the retry with the new token.
        // After that the store holds the new pair.
        assertEquals("Ann", api.getUser().firstName)
        assertEquals("Bearer at-old", server.takeRequest().getHeader("Authorization"))
        val refresh = server.takeRequest()
        assertEquals("/drabelio/user/refresh", refresh.path)
        assertEquals("""{"refresh_token":"rt-1"}""", refresh.body.readUtf8())
        assertNull(refresh.getHeader("Authorization"))
        assertEquals("Bearer at-new", server.takeRequest().getHeader("Authorization"))
        assertEquals("at-new", tokens.getAccessToken())
        assertEquals("rt-2", tokens.getRefreshToken())
    }

    /**
     * The refresh itself answers 401, so getUser throws an HttpException with code 401. There is
     * no retry, making two requests in total, and both stored tokens end up null.
     */
    @Test
    fun rejectedRefreshClearsTheSession() = runBlocking {
        signIn("at-old", "rt-1")
        server.enqueue(MockResponse().setResponseCode(401))
        server.enqueue(MockResponse().setResponseCode(401).setBody("""{"message":"expired"}"""))

        try {
            api.getUser()
            fail("401 expected")
        } catch (e: HttpException) {
            assertEquals(401, e.code())
        }
        assertEquals(2, server.requestCount)
        assertNull(tokens.getAccessToken())
        assertNull(tokens.getRefreshToken())
    }
}
