package app.cydavex

import xk.d0_2
import xk.w_2

/**
 * Sends the same name and value, fixed at construction, on every request through this client.
 */
internal class HeaderInterceptor(private val name: String, private val value: String) :
    w_2 {
    override fun a(chain: w_2.a_2): d0_2 {
        // Add the header to the request
        val originalRequest = chain.f()
        val requestWithResponseBody = originalRequest.i()
            .a(name, value)
            .b()

        // Proceed with the modified request
        return chain.b(requestWithResponseBody)
    }
}
