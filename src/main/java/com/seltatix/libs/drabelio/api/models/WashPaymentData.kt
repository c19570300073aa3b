package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * Both fields default to null, so an instance can be built with neither set.
 */
data class WashPaymentData(
    @c_2("fundingSource")
    val fundingSource: String? = null,

    @c_2("fundingPayload")
    val fundingPayload: WashFundingPayload? = null
)
