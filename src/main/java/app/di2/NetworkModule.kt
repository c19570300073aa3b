/*
 * Builds the networking pieces for the P97 services: a P97Config, filled from string resources,
 * the injected configuration and device values, and a Ktor HttpClient on the OkHttp engine.
 * createHttpClient sets up the client through configureHttpClient, which adds a default User-Agent
 * header, logging, 60-second timeouts and bearer authentication. On every token load or refresh,
 * the bearer provider chooses its token source by sign-in state. Signed-in users get the token
 * from TokenManager, while others get the stored JWT or a fetched guest token. The session and
 * user services then combine the config, a header provider and UserStorage, and P97ApiClient also
 * receives the HttpClient.
 */
package app.di2

import android.content.Context
import android.os.Build
import android.provider.Settings
import app.auth.UserStorage
import app.auth3.TokenManager
import app.device.UserAgentInfo
import app.guest.AppGuestRepository
import app.dashin.UserAccountRepository as DrabeLioUserRepository
import storage.UserStorage as DrabeLioUserStorage
import app.p97.P97ApiClient
import app.p97.P97ApiClientFactory
import app.p97.P97Component
import app.p97.P97Config
import app.p97.FuelStore as P97SessionService
import app.resources2.ResourceIds2
import com.seltatix.apps.stock.utils.ObfuscatedConfig
import com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider
import io.ktor.client.HttpClient
import io.ktor.client.HttpClientConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.HttpTimeoutConfig
import io.ktor.client.plugins.auth.Auth
import io.ktor.client.plugins.auth.AuthConfig
import io.ktor.client.plugins.auth.providers.BearerAuthConfig
import io.ktor.client.plugins.auth.providers.BearerTokens
import io.ktor.client.plugins.auth.providers.bearer
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.plugins.logging.LogLevel
import io.ktor.client.plugins.logging.Logger
import io.ktor.client.plugins.logging.Logging
import io.ktor.client.plugins.logging.LoggingConfig
import io.ktor.client.request.header
import io.ktor.http.Url
import io.ktor.http.hostWithPort
import kotlinx.coroutines.runBlocking

class NetworkModule {

    companion object {
        /**
         * 60000 ms is 60 seconds; configureTimeouts uses this one value for both connect and
         * socket timeouts.
         */
        private const val CONNECTION_TIMEOUT_MS = 60000L
    }

    /**
     * Reads the host and app name from string resources and the device id from
     * Settings.Secure.ANDROID_ID, so it needs a Context with resources. Every other value comes
     * from apiConfiguration or the fixed literals below.
     */
    fun createApiConfig(
        context: Context,
        apiConfiguration: ObfuscatedConfig,
    ): P97Config {
        return P97Config(
            hostInfo = Url(context.getString(ResourceIds2.p97_host)).let {
                // Parses the host resource with Ktor's Url. hostWithPort joins host and port, and
                // trim('/') strips leading and trailing slashes from the path, so a path of /v1/
                // becomes v1. The parsed protocol is passed through unchanged.
                P97Config.HostInfo(it.hostWithPort, it.encodedPath.trim('/'), it.protocol)
            },
            appInfo = P97Config.AppInfo(
                context.getString(ResourceIds2.p97_app_name) ,
                "3.1.0",
                apiConfiguration.apiBaseUrl,
            ),
            apiKey = apiConfiguration.apiHost,
            apiTenant = apiConfiguration.storeHost,
            paymentDescription = apiConfiguration.pushSenderId,
            fundingSource = apiConfiguration.authScheme,
            fuelLoyaltyPanType = apiConfiguration.authRealm,
            deviceId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID),
            packageId = "com.example.ordering",
            os = "android",
            osVersion = Build.VERSION.RELEASE,
        )
    }

    fun createHttpClient(
        drabeLioUserRepository: DrabeLioUserRepository,
        appGuestRepository: AppGuestRepository,
        drabeLioUserStorage: DrabeLioUserStorage,
        tokenManager: TokenManager,
        userAgentInfo: UserAgentInfo,
    ): HttpClient {
        // Each call creates a separate client with its own engine and plugin state, including the
        // bearer tokens Ktor caches. Code that needs one shared token state must reuse a single
        // instance.
        return HttpClient(io.ktor.client.engine.okhttp.OkHttp) {
            configureHttpClient(
                userAgentInfo,
                drabeLioUserRepository,
                drabeLioUserStorage,
                tokenManager,
                appGuestRepository,
            )
        }
    }

    fun createSessionService(
        userStorage: UserStorage,
        config: P97Config,
        headersProvider: P97HeadersProvider,
    ): P97SessionService {
        // Returns P97ApiClientFactory as the session service. Unlike createUserService, it
        // receives no HttpClient.
        return P97ApiClientFactory(
            userStorage = userStorage,
            p97Config = config,
            p97HeaderProvider = headersProvider,
        )
    }

    fun createUserService(
        httpClient: HttpClient,
        userStorage: UserStorage,
        config: P97Config,
        headersProvider: P97HeadersProvider,
    ): P97Component {
        // Receives the HttpClient from createHttpClient, so the User-Agent, timeouts and bearer
        // auth configured there apply to any request sent through it.
        return P97ApiClient(
            userStorage = userStorage,
            config = config,
            headersProvider = headersProvider,
            httpClient = httpClient,
        )
    }

    fun createUserStorage(tokenManager: TokenManager): UserStorage {

        return object : UserStorage {

        }
    }

    private fun HttpClientConfig<*>.configureHttpClient(
        userAgentInfo: UserAgentInfo,
        drabeLioUserRepository: DrabeLioUserRepository,
        drabeLioUserStorage: DrabeLioUserStorage,
        tokenManager: TokenManager,
        appGuestRepository: AppGuestRepository,
    ) {
        // defaultRequest applies to every request this client sends, so each one carries the
        // User-Agent from userAgentInfo.
        defaultRequest {
            setUserAgentHeader(userAgentInfo, this)
        }
        // Logging is installed before HttpTimeout and Auth. Each plugin takes its settings from
        // the helper called inside its block.
        install(Logging) {
            configureLogging(this)
        }
        install(HttpTimeout) {
            configureTimeouts(this)
        }
        install(Auth) {
            installBearerAuth(
                drabeLioUserRepository,
                drabeLioUserStorage,
                tokenManager,
                appGuestRepository,
                this,
            )
        }
    }

    private fun setUserAgentHeader(
        userAgentInfo: UserAgentInfo,
        httpClient: DefaultRequest.DefaultRequestBuilder,
    ) {
        httpClient.header("User-Agent", userAgentInfo.userAgent)
    }

    private fun configureLogging(httpClient: LoggingConfig) {
        httpClient.apply {
            logger = object : Logger {
                override fun log(message: String) {
                    timber.log.Timber
                        .tag("network-p97-kmm")
                        .d(message)
                }
            }
            // With LogLevel.NONE the Logging plugin emits nothing, so the Timber logger above
            // receives messages only if this level is raised.
            level = LogLevel.NONE
        }
    }

    private fun configureTimeouts(httpClient: HttpTimeoutConfig) {
        httpClient.apply {
            // Both the connect phase and the gap between socket reads or writes are limited to 60
            // seconds. No request timeout is set, so total request time is not capped by
            // HttpTimeout.
            connectTimeoutMillis = CONNECTION_TIMEOUT_MS
            socketTimeoutMillis = CONNECTION_TIMEOUT_MS
        }
    }

    private fun installBearerAuth(
        drabeLioUserRepository: DrabeLioUserRepository,
        userStorage: DrabeLioUserStorage,
        tokenManager: TokenManager,
        appGuestRepository: AppGuestRepository,
        httpClient: AuthConfig,
    ) {
        // Registers a single bearer provider whose token loading and refreshing are defined in
        // configureBearerProviders.
        httpClient.bearer {
            configureBearerProviders(
                drabeLioUserRepository,
                userStorage,
                tokenManager,
                appGuestRepository,
                this,
            )
        }
    }

    private fun configureBearerProviders(
        drabeLioUserRepository: DrabeLioUserRepository,
        userStorage: DrabeLioUserStorage,
        tokenManager: TokenManager,
        appGuestRepository: AppGuestRepository,
        bearerConfig: BearerAuthConfig,
    ) {
        bearerConfig.apply {
            // Ktor calls loadTokens to get the initial tokens and caches the result, so
            // isSignedIn() is checked only at that moment. runBlocking bridges to the suspending
            // getP97Token, and a null result becomes an empty access token. The refresh token slot
            // is empty in both branches.
            loadTokens {
                if (drabeLioUserRepository.isSignedIn()) {
                    BearerTokens(
                        runBlocking { tokenManager.getP97Token()  ?: "" },
                        ""
                    )
                } else {
                    BearerTokens(userStorage.jwtToken, "")
                }
            }
            // Ktor calls refreshTokens when a request is answered with 401 Unauthorized, stores
            // the returned tokens and retries the request. Guests get a new token from
            // fetchGuestToken, while signed-in users go through refreshJwt first.
            refreshTokens {
                if(drabeLioUserRepository.isSignedIn().not()){
                    BearerTokens(appGuestRepository.fetchGuestToken(), "")
                }else{
                    // refreshJwt completes before the token is read from TokenManager on the next
                    // line, so any update it makes there is picked up.
                    drabeLioUserRepository.refreshJwt()
                    BearerTokens(
                       runBlocking {  tokenManager.getP97Token() ?: "" },
                        "",
                    )

                }
            }
        }
    }
}
