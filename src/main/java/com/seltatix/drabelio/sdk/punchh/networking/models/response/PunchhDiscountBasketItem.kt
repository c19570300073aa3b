/*
 * Gson model of one entry in a discount basket: discountType gives the kind of discount, and
 * discountDetails carries the data of the linked item.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import org.joda.time.DateTime

import com.google.gson.annotations.SerializedName

data class PunchhDiscountBasketItem(
    @SerializedName("discount_basket_item_id")
    val discountBasketItemId: Long,
    @SerializedName("discount_type")
    val discountType: PunchhDiscountType,
    @SerializedName("discount_id")
    val discountID: String,
    @SerializedName("discount_value")
    val discountValue: Double? = 0.0,
    @SerializedName("created_at")
    val createdAt: DateTime,
    @SerializedName("discount_details")
    val discountDetails: PunchhDiscountBasketItemDetails
)
