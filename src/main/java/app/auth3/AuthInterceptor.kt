package app.auth3

import com.seltatix.drabelio.sdk.p97.networking.P97Header
import com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider
import app.headers.DeviceIdHeaderProvider
import app.headers.UserAgentHeaderProvider
import okhttp3.Interceptor
import okhttp3.Response

/**
 * HTTP interceptor that adds the User-Agent, Device ID and Client ID headers to every outgoing
 * request, the Authorization header unless the request carries a "No-Authentication" marker,
 * and the P97 headers when the request carries a "P97Headers" marker.
 *
 * The marker headers are removed before the request is sent.
 */
class AuthInterceptor(
    private val userAgentProvider: UserAgentHeaderProvider,
    private val deviceIdProvider: DeviceIdHeaderProvider,
    private val authorizationProvider: AuthorizationHeaderProvider,
    private val clientIdProvider: ClientIdHeaderProvider,
    private val p97HeadersProvider: P97HeadersProvider
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val original = chain.request()

        // Typed Any because it mixes HttpHeader and P97Header; any other type is silently skipped
        // below.
        val headerList = mutableListOf<Any>(
            userAgentProvider.buildUserAgentHeader(),
            deviceIdProvider.buildDeviceIdHeader(),
            clientIdProvider.buildClientIdHeader(),
        )

        // Only the marker's presence matters, not its value; a missing token adds no Authorization
        // header.
        if (original.header("No-Authentication") == null) {
            authorizationProvider.buildAuthorizationHeader()?.let {
                headerList += it
            }
        }

        if (original.header("P97Headers") != null) {
            headerList.addAll(p97HeadersProvider.provide())
        }

        // Both markers are stripped so they never reach the server, whatever was added for them.
        val builder = original.newBuilder()
            .removeHeader("No-Authentication")
            .removeHeader("P97Headers")

        headerList.forEach { header ->
            when (header) {
                is HttpHeader -> {
                    builder.addHeader(header.name, header.value)
                }
                is P97Header -> {
                    builder.addHeader(header.name, header.value)
                }
            }
        }

        return chain.proceed(builder.build())
    }
}
