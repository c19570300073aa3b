/*
 * Gson model of a fee: an amount and its description.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class OloFee(
    @SerializedName("amount")
    val amount: Double,
    @SerializedName("description")
    val description: String
)
