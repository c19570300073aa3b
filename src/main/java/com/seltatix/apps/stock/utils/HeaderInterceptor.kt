/*
 * OkHttp interceptor that adds one fixed header to every request it forwards. addHeader appends,
 * so an existing header with the same name stays alongside it.
 */
package com.seltatix.apps.stock.utils

import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(
    private val headerName: String,
    private val headerValue: String,
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.proceed(with(chain) { request().newBuilder() }
            .addHeader(headerName, headerValue)
            .build())
    }
}
