/*
 * Gson model of the details of a basket item, mapping snake_case JSON keys such as start_date_tz
 * and end_date_tz onto camelCase properties.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import org.joda.time.DateTime

import com.google.gson.annotations.SerializedName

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
    val startDate: DateTime,
    @SerializedName("end_date_tz")
    val endDate: DateTime,
    @SerializedName("created_at")
    val createdAt: DateTime,
    @SerializedName("auto_select")
    val autoSelect: Boolean
)
