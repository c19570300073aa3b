/*
 * Gson-mapped payment body pairing a sale amount with optional payment data and an optional jwt,
 * both null unless given.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class DrabeLioPaymentRequest(
    @SerializedName("saleAmount")
    val saleAmount: Double,
    @SerializedName("paymentData")
    val paymentData: DrabeLioPaymentData? = null,
    @SerializedName("jwt")
    val jwt: String? = null
)
