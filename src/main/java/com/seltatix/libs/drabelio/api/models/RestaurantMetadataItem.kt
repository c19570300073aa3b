package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * One key/value metadata entry of a restaurant.
 */
data class RestaurantMetadataItem(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String
)
