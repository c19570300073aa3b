package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * Response from wash validate endpoint.
 */
data class WashValidateResponse(
    @c_2("status") val status: String = "",
    @c_2("redemption_amount") val redemptionAmount: Double,
    @c_2("category") val category: String = "",
    @c_2("redemption_id") val redemptionId: Long,
    @c_2("redemption_code") val redemptionCode: String,
)
