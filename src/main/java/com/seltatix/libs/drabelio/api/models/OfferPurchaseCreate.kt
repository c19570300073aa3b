/*
 * Gson model of an offer purchase: a creation time kept as a raw string, a point cost, and how it
 * was paid.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class OfferPurchaseCreate(
    @SerializedName("createdAt")
    val createdAt: String? = null,
    @SerializedName("pointCost")
    val pointCost: Int = 0,
    @SerializedName("purchasedWith")
    val purchasedWith: PurchasedWith? = null
)
