package com.seltatix.drabelio.sdk.punchh.networking.models.response

import org.joda.time.b_2

import serialization.SerializedName

/**
 * The annotation strings must match the response keys; the Kotlin property names can change
 * freely.
 */
data class PunchhDiscountBasket(
    @SerializedName("redemption_ref")
    val redemptionRef: String,
    @SerializedName("created_at")
    val createdAt: b_2,
    @SerializedName("discount_basket_items")
    val discountBasketItems: List<PunchhDiscountBasketItem>
)
