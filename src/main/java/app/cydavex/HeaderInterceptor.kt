package app.cydavex

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends the same name and value, fixed at construction, on every request through this client.
 */
internal class HeaderInterceptor(private val name: String, private val value: String) :
    Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Add the header to the request
        val originalRequest = chain.request()
        val requestWithResponseBody = originalRequest.newBuilder()
            .addHeader(name, value)
            .build()

        // Proceed with the modified request
        return chain.proceed(requestWithResponseBody)
    }
}
