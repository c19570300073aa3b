package com.seltatix.apps.stock.utils

import com.perimeterx.msdk.PXManager
import xk.d0_2
import xk.w_2

class PerimeterXHeaderInterceptor : w_2 {
    override fun a(chain: w_2.a_2): d0_2 {
        val builder = chain.f().i()
        // Copies every header PXManager currently reports onto each outgoing request before it
        // proceeds.
        PXManager.httpHeaders().forEach { header ->
            builder.a(header.key, header.value)
        }
        return chain.b(builder.b())
    }
}
