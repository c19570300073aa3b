/*
 * Adds every header that PXManager returns, read anew on each request, to the outgoing request;
 * addHeader appends, so existing headers with the same name remain.
 */
package com.seltatix.apps.stock.utils

import com.perimeterx.msdk.PXManager
import okhttp3.Interceptor
import okhttp3.Response

class PerimeterXHeaderInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        PXManager.httpHeaders().forEach { header ->
            builder.addHeader(header.key, header.value)
        }
        return chain.proceed(builder.build())
    }
}
