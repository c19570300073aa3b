/*
 * Gson model carrying the payment source id, serialized as userPaymentSourceId.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class WashFundingPayload(
    @SerializedName("userPaymentSourceId")
    val userPaymentSourceId: Long
)
