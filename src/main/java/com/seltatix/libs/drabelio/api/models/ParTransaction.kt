/*
 * A single transaction record, linking an optional offer, adjustment reason and source, with
 * quantity, type, notes and creation time.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * All properties have defaults, so fields missing from the JSON keep them; createdAt stays a raw
 * string.
 */
data class ParTransaction(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("offer")
    val offer: ParTransactionOffer? = null,
    @SerializedName("quantity")
    val quantity: Int = 0,
    @SerializedName("type")
    val type: String = "",
    @SerializedName("notes")
    val notes: String? = null,
    @SerializedName("sourceType")
    val sourceType: String = "",
    @SerializedName("pointAdjustmentReason")
    val pointAdjustmentReason: ParPointAdjustmentReason? = null,
    @SerializedName("source")
    val source: ParTransactionSource? = null,
    @SerializedName("createdAt")
    val createdAt: String = ""
)
