/*
 * Payload nested in DrabeLioPaymentData; each field defaults to null, so callers set only what
 * applies.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class DrabeLioFundingPayload(
    @SerializedName("userPaymentSourceId")
    val userPaymentSourceId: Long? = null,

    @SerializedName("token")
    val token: String? = null,

    @SerializedName("zipCode")
    val zipCode: String? = null
)
