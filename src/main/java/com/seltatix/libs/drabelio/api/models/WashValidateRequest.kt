/*
 * Holds a wash validation request whose fields Gson writes under the listed JSON keys; quantity
 * defaults to 1 and payment data to a default-constructed WashValidatePaymentData.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class WashValidateRequest(
    @SerializedName("transactionId") val transactionId: String,
    @SerializedName("rewardId") val rewardId: Long,
    @SerializedName("productId") val productId: String,
    @SerializedName("quantity") val quantity: Int = 1,
    @SerializedName("locationId") val locationId: String,
    @SerializedName("paymentData") val paymentData: WashValidatePaymentData = WashValidatePaymentData(),
)
