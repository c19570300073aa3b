package com.seltatix.drabelio.sdk.punchh.networking.models.response

import org.joda.time.b_2

import serialization.SerializedName

data class PunchhDiscountBasketItemDetails(
    @SerializedName("item_id")
    val itemID: Long,
    val name: String,
    @SerializedName("image")
    val imageURL: String,
    val points: Int,
    @SerializedName("base_amount")
    val baseAmount: Int,
    val description: String,
    @SerializedName("item_properties")
    val itemProperties: String,
    @SerializedName("meta_detail")
    val metaDetail: String?,
    @SerializedName("start_date_tz")
    val startDate: b_2,
    @SerializedName("end_date_tz")
    val endDate: b_2,
    @SerializedName("created_at")
    val createdAt: b_2,
    @SerializedName("auto_select")
    val autoSelect: Boolean
)
