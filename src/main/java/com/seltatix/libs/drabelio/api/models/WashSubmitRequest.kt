/*
 * Gson request body for submitting a wash purchase together with its payment data.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * quantity defaults to 1; a null rewardId is left out of the JSON unless Gson is set to serialize
 * nulls.
 */
data class WashSubmitRequest(
    @SerializedName("transactionId")
    val transactionId: String,
    @SerializedName("rewardId")
    val rewardId: Long? = null,
    @SerializedName("productId")
    val productId: String,
    @SerializedName("quantity")
    val quantity: Int = 1,
    @SerializedName("locationId")
    val locationId: String,
    @SerializedName("jwt")
    val jwt: String,
    @SerializedName("paymentData")
    val paymentData: WashPaymentData
)
