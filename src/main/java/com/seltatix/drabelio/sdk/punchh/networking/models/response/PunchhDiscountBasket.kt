/*
 * Gson model of a discount basket response, holding its redemption reference, its creation time
 * and the basket items it contains.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import org.joda.time.DateTime

import com.google.gson.annotations.SerializedName

data class PunchhDiscountBasket(
    @SerializedName("redemption_ref")
    val redemptionRef: String,
    @SerializedName("created_at")
    val createdAt: DateTime,
    @SerializedName("discount_basket_items")
    val discountBasketItems: List<PunchhDiscountBasketItem>
)
