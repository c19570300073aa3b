package com.seltatix.DrabeLioCoreSDK.Utils

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

/**
 * Logs each call through Timber: nothing at NONE, the request line and the status at BASIC, plus
 * the headers at HEADERS and the request body size at BODY.
 */
class LoggingInterceptor : Interceptor {
    enum class Level { NONE, BASIC, HEADERS, BODY }

    @Volatile
    private var level = Level.NONE

    fun setLevel(level: Level) {
        this.level = level
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val level = this.level
        if (level == Level.NONE) return chain.proceed(request)
        Timber.d("--> %s %s", request.method, request.url)
        if (level >= Level.HEADERS) Timber.d("%s", request.headers)
        if (level == Level.BODY) Timber.d("body %d bytes", request.body?.contentLength() ?: 0L)
        val started = System.nanoTime()
        val response = chain.proceed(request)
        Timber.d("<-- %d %s (%d ms)", response.code, request.url, (System.nanoTime() - started) / 1_000_000)
        if (level >= Level.HEADERS) Timber.d("%s", response.headers)
        return response
    }
}
