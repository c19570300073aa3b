package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * userPaymentSourceId has no default, so every payload must be built with one.
 */
data class WashFundingPayload(
    @c_2("userPaymentSourceId")
    val userPaymentSourceId: Long
)
