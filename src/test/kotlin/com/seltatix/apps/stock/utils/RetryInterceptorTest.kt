package com.seltatix.apps.stock.utils

import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test

// The app's HTTP client retries a failed call (RetryInterceptor(2)) before giving up.
class RetryInterceptorTest {
    private val server = MockWebServer().apply { start() }
    private val client = OkHttpClient.Builder().addInterceptor(RetryInterceptor(2)).build()

    @After
    fun stop() = server.shutdown()

    private fun get() = client.newCall(Request.Builder().url(server.url("/menu")).build()).execute()

    @Test
    fun retriesUntilSuccessAndGivesUpAfterMaxTries() {
        server.enqueue(MockResponse().setResponseCode(503))
        server.enqueue(MockResponse().setBody("ok"))
        get().use { assertEquals("ok", it.body!!.string()) }
        assertEquals(2, server.requestCount)

        server.enqueue(MockResponse().setResponseCode(500))
        server.enqueue(MockResponse().setResponseCode(502))
        server.enqueue(MockResponse().setBody("too late"))
        get().use { assertEquals(502, it.code) }
        assertEquals(4, server.requestCount)
    }
}
