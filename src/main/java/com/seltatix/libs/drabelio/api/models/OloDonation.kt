package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * Gson model of a donation line: a description and an amount.
 */
data class OloDonation(
    @SerializedName("description")
    val description: String,
    @SerializedName("amount")
    val amount: Double
)
