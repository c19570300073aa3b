package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * One key/value label of a restaurant.
 */
data class RestaurantLabel(
    @SerializedName("key") val key: String,
    @SerializedName("value") val value: String
)
