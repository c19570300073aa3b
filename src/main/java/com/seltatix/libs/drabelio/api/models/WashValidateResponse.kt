package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * Response from wash validate endpoint.
 */
data class WashValidateResponse(
    @SerializedName("status") val status: String = "",
    @SerializedName("redemption_amount") val redemptionAmount: Double,
    @SerializedName("category") val category: String = "",
    @SerializedName("redemption_id") val redemptionId: Long,
    @SerializedName("redemption_code") val redemptionCode: String,
)
