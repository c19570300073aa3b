package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * Only saleAmount is required; paymentData and jwt default to null so a request can be built from
 * the amount alone.
 */
data class DrabeLioPaymentRequest(
    @c_2("saleAmount")
    val saleAmount: Double,
    @c_2("paymentData")
    val paymentData: DrabeLioPaymentData? = null,
    @c_2("jwt")
    val jwt: String? = null
)
