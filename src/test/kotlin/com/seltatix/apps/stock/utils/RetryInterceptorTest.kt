package com.seltatix.apps.stock.utils

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.Assert.assertEquals
import org.junit.Test

// The retry interceptor the Olo client is configured with: a failed reply is asked again, up to
// the limit, and the last reply is handed back when every try failed.
class RetryInterceptorTest {
    @Test
    fun failedCallIsRetriedUpToTheLimit() {
        val server = MockWebServer()
        server.start()
        val client = OkHttpClient.Builder().addInterceptor(RetryInterceptor(2)).build()
        fun get() = client.newCall(Request.Builder().url(server.url("/olo/baskets/1")).build()).execute()

        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(MockResponse().setBody("basket"))
        assertEquals("basket", get().body!!.string())
        assertEquals(2, server.requestCount)

        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(MockResponse().setResponseCode(502))
        server.enqueue(MockResponse().setBody("too late"))
        assertEquals(502, get().code)
        assertEquals(4, server.requestCount)
        server.shutdown()
    }
}
