/*
 * Gson model pairing a funding source with its payload; both default to null.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class WashPaymentData(
    @SerializedName("fundingSource")
    val fundingSource: String? = null,

    @SerializedName("fundingPayload")
    val fundingPayload: WashFundingPayload? = null
)
