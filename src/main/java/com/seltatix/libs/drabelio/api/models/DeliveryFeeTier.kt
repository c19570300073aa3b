/*
 * One delivery fee tier holding a fee type, an amount and a subtotal minimum, read from lowercase
 * JSON keys with no defaults.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class DeliveryFeeTier(
    @SerializedName("feetype")
    val feetype: String,
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("subtotalminimum")
    val subtotalminimum: Double
)
