package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * Wraps exactly one payment, and the payment cannot be null.
 */
data class DrabeLioSubmitRequest(
    @c_2("payment")
    val payment: DrabeLioPaymentRequest
)
