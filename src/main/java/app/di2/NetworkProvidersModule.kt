/*
 * Supplies the Retrofit and OkHttp pieces for DrabeLioApi: config from a string resource and the
 * injected configuration, header providers, an AuthInterceptor that combines them, and a token
 * refresh authenticator. Two OkHttp clients are built from passed-in builders. The basic one has
 * 30-second timeouts, and the full one adds the interceptor and authenticator with 300-second
 * timeouts. provideDrabeLioApi and provideRefreshApi build identical Retrofit services apart from
 * the client, so the client each one receives decides whether its calls pass through the
 * interceptor and authenticator.
 */
package app.di2

import android.content.Context
import app.auth3.AuthInterceptor
import app.auth3.AuthorizationHeaderProvider
import app.auth3.ClientIdHeaderProvider
import app.auth3.DrabeLioConfig
import app.auth3.TokenManager
import app.auth3.TokenRefreshAuthenticator
import app.device.PunchhConfig
import app.gson.GsonProvider
import app.headers.DeviceIdHeaderProvider
import app.headers.UserAgentHeaderProvider
import app.drabelio.service.DrabeLioApi
import app.p97.P97Config
import app.resources2.ResourceIds2
import com.seltatix.apps.stock.utils.AuthAwareErrorMapper
import com.seltatix.apps.stock.utils.ObfuscatedConfig
import com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider
import net.quavotia.NetworkErrorMapper
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class NetworkProvidersModule {
    /**
     * Retrofit requires a base URL ending in a slash and throws otherwise. One is appended to the
     * configured host so that relative endpoint paths resolve beneath it.
     */
    fun provideDrabeLioApi(okHttpClient: OkHttpClient, drabelioConfig: DrabeLioConfig): DrabeLioApi {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(drabelioConfig.drabelioHost + "/")
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .build()
            .create(DrabeLioApi::class.java)
    }

    // --- Config ---
    fun provideDrabeLioConfig(context: Context, apiConfiguration: ObfuscatedConfig): DrabeLioConfig {
        // The host comes from a string resource and the client id from apiConfiguration, so each
        // can change without touching the other.
        return DrabeLioConfig(
           context.getString(ResourceIds2.drabelio_host),
            drabelioClientId = apiConfiguration.clientId,
        )
    }

    // --- Storage & Header ---
    fun provideLocalStorage(context: Context): NetworkErrorMapper {
        return AuthAwareErrorMapper(context)
    }

    fun provideUserAgentHeaderProvider(punchhConfig: PunchhConfig): UserAgentHeaderProvider {
        return UserAgentHeaderProvider(punchhConfig)
    }

    fun provideDeviceIdHeaderProvider(punchhConfig: PunchhConfig): DeviceIdHeaderProvider {
        return DeviceIdHeaderProvider(punchhConfig)
    }

    fun provideAuthorizationHeaderProvider(
        tokenManager: TokenManager,
    ): AuthorizationHeaderProvider {
        return AuthorizationHeaderProvider(tokenManager)
    }

    fun provideClientIdHeaderProvider(drabelioConfig: DrabeLioConfig): ClientIdHeaderProvider {
        return ClientIdHeaderProvider(drabelioConfig)
    }

    fun provideP97HeadersProvider(config: P97Config): P97HeadersProvider {
        return P97HeadersProvider(config)
    }

    fun provideHeaderInterceptor(
        userAgentHeaderProvider: UserAgentHeaderProvider,
        deviceIdHeaderProvider: DeviceIdHeaderProvider,
        authorizationHeaderProvider: AuthorizationHeaderProvider,
        clientIdHeaderProvider: ClientIdHeaderProvider,
        p97HeadersProvider: P97HeadersProvider,
    ): AuthInterceptor {
        // All five header providers go into one interceptor, which OkHttp runs on every request of
        // the client it is added to.
        return AuthInterceptor(
            userAgentHeaderProvider,
            deviceIdHeaderProvider,
            authorizationHeaderProvider,
            clientIdHeaderProvider,
            p97HeadersProvider
        )
    }

    // --- OkHttpClient ---
    fun provideBasicOkHttpClient(
        okHttpClientBuilder: OkHttpClient.Builder,
    ): OkHttpClient {
        // OkHttpClient.Builder setters change the builder itself before build(), so these
        // 30-second connect, write and read timeouts stay on the passed builder for any later
        // build from it.
        return okHttpClientBuilder
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
    }

    fun provideOkHttpClient(
        okHttpClientBuilder: OkHttpClient.Builder,
        drabeLioHeaderInterceptor: AuthInterceptor,
        tokenRefreshAuthenticator: TokenRefreshAuthenticator,
    ): OkHttpClient {
        // addInterceptor registers an application interceptor, which wraps each call once,
        // including retries the authenticator triggers. OkHttp calls the authenticator when a
        // response is 401. These 300-second timeouts replace any timeouts set earlier on the same
        // builder.
        return okHttpClientBuilder
            .authenticator(tokenRefreshAuthenticator)
            .addInterceptor(drabeLioHeaderInterceptor)
            .connectTimeout(300, TimeUnit.SECONDS)
            .writeTimeout(300, TimeUnit.SECONDS)
            .readTimeout(300, TimeUnit.SECONDS)
            .build()
    }

    /**
     * The authenticator receives refreshApi separately from the API that callers use. The client
     * behind refreshApi therefore decides which interceptor and authenticator the refresh requests
     * pass through.
     */
    fun provideTokenRefreshAuthenticator(
        tokenManager: TokenManager,
        refreshApi: DrabeLioApi,
    ): TokenRefreshAuthenticator {
        return TokenRefreshAuthenticator(tokenManager, refreshApi)
    }

    /**
     * This uses the same base URL and converter as provideDrabeLioApi; only the supplied client
     * differs.
     */
    fun provideRefreshApi(
        okHttpClient: OkHttpClient,
        drabelioConfig: DrabeLioConfig,
    ): DrabeLioApi {
        return Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(drabelioConfig.drabelioHost + "/")
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .build()
            .create(DrabeLioApi::class.java)
    }

}
