package com.seltatix.apps.stock.utils

import xk.d0_2
import xk.w_2

class HeaderInterceptor(
    private val headerName: String,
    private val headerValue: String,
) : w_2 {
    /**
     * Every request passing through proceeds as a copy carrying headerName with headerValue; the
     * original request is not sent.
     */
    override fun a(chain: w_2.a_2): d0_2 {
        return chain.b(with(chain) { f().i() }
            .a(headerName, headerValue)
            .b())
    }
}
