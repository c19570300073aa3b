/*
 * Client settings in one place, where the credentials and logging interceptor may be null and
 * needsAuthenticator defaults to true.
 */
package app.device

import okhttp3.HttpUrl
import okhttp3.Interceptor

data class PunchhConfig(
    val baseUrl: HttpUrl,
    val clientId: String? = null,
    val clientSecret: String? = null,
    val deviceId: String,
    val userAgentInfo: UserAgentInfo,
    val loggingInterceptor: Interceptor? = null,
    val needsAuthenticator: Boolean = true
)
