package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * Custom data payload embedded in an offer.
 */
data class PAROfferCustomData(
    @SerializedName("rank")
    val rank: String = "",
    @SerializedName("discount_channel")
    val discountChannel: String = "",
    @SerializedName("discount")
    val discount: Double = 0.0,
    @SerializedName("wash_type")
    val washType: String = "",
    @SerializedName("product_type")
    val productType: String? = null,
    @SerializedName("category_type")
    val categoryType: String? = null,
    @SerializedName("tobacco")
    val tobacco: String? = null
)
