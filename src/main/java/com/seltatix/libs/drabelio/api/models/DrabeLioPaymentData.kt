/*
 * Payment request body pairing a required fundingSource string with a DrabeLioFundingPayload;
 * neither is nullable.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class DrabeLioPaymentData(
    @SerializedName("fundingSource")
    val fundingSource: String,

    @SerializedName("fundingPayload")
    val fundingPayload: DrabeLioFundingPayload
)
