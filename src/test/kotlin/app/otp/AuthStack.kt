/*
 * Wires the app's real account classes to one local stub server. It builds a token manager over
 * encrypted storage, a Retrofit API whose interceptor adds client, device, user-agent and
 * authorization headers, and a UserAccountRepository built from these parts. The token manager and
 * the session manager share one TokenEventManager, and every URL is built from the port the stub
 * reports.
 */
package app.otp

import app.auth3.AuthInterceptor
import app.auth3.AuthorizationHeaderProvider
import app.auth3.ClientIdHeaderProvider
import app.auth3.DrabeLioConfig
import app.auth3.SecureTokenStore
import app.auth3.TokenEventManager
import app.auth3.TokenManager
import app.cydavex.CydaVexFactory
import app.dashin.UserAccountRepository
import app.device.AppInfo
import app.device.DeviceInfo
import app.device.PunchhConfig
import app.device.UserAgentInfo
import app.di.CydaVexConfig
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
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import stubserver.StubServer

/** The app's account stack (API client, token store, user storage, repository) on the backend stand-in. */
class AuthStack {
    /**
     * Started on port 0; every host below uses the value returned here.
     */
    val port = StubServer.start(0)
    private val app = RuntimeEnvironment.getApplication()
    val tokens: TokenManager
    val repository: UserAccountRepository
    val emailVerifier = CydaVexFactory().let { factory ->
        val config = CydaVexConfig("http://127.0.0.1:$port/cydavex/".toHttpUrl(), "key")
        factory.createValidator(factory.createCydaVexApi(config, factory.createHttpClient(config, OkHttpClient.Builder())))
    }

    init {
        // Tink's AEAD types must be registered before the AES128_GCM keyset is generated on the
        // next line.
        AeadConfig.register()
        // A new key is generated each time an AuthStack is built.
        val aead = KeysetHandle.generateNew(KeyTemplates.get("AES128_GCM")).getPrimitive(Aead::class.java)
        val events = TokenEventManager()
        tokens = TokenManager(SecureTokenStore(app, aead), events)
        // Tokens are cleared at the start, so each stack begins signed out even if the app's
        // storage already held some.
        runBlocking { tokens.clearTokens() }
        val config = DrabeLioConfig("http://127.0.0.1:$port/drabelio", "client-7")
        val punchh = PunchhConfig(
            baseUrl = "http://127.0.0.1:$port/punchh/".toHttpUrl(), clientId = "client-7", deviceId = "device-1",
            userAgentInfo = UserAgentInfo.build(DeviceInfo(manufacturer = "M", model = "X", osVersion = "14", screenDensity = "2.0"), AppInfo("App", "3.1.0", "1090"))
        )
        val p97 = P97Config(
            P97Config.HostInfo("127.0.0.1", ""), "key", "tenant", "desc", "card", "pan",
            P97Config.AppInfo("App", "3.1.0", "client-7"), deviceId = "device-1", packageId = "com.example", os = "android", osVersion = "14"
        )
        // Added to the client below, so every DrabeLioApi request carries these providers'
        // headers; the authorization header comes from tokens.
        val interceptor = AuthInterceptor(
            UserAgentHeaderProvider(punchh), DeviceIdHeaderProvider(punchh), AuthorizationHeaderProvider(tokens),
            ClientIdHeaderProvider(config), P97HeadersProvider(p97)
        )
        // Retrofit needs a base URL ending in a slash, which drabelioHost does not have here,
        // hence the slash added on the baseUrl line.
        val api = Retrofit.Builder()
            .client(OkHttpClient.Builder().addInterceptor(interceptor).build())
            .baseUrl(config.drabelioHost + "/")
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .build()
            .create(DrabeLioApi::class.java)
        repository = UserAccountRepository(punchh, api, UserSessionManager(app, tokens, events), AuthAwareErrorMapper(app), tokens)
    }
}
