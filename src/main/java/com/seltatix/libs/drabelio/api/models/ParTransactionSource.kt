/*
 * Holds the source of a transaction as Gson reads it. Every field defaults to null, and offer and
 * purchasedWith share the same offer shape.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class ParTransactionSource (
    @SerializedName("id")
    val id: String? = null,

    @SerializedName("pointAdjustmentReason")
    val pointAdjustmentReason: ParPointAdjustmentReason? = null,

    @SerializedName("offer")
    val offer: ParTransactionSourceOffer? = null,

    @SerializedName("purchasedWith")
    val purchasedWith: ParTransactionSourceOffer? = null
)
