/*
 * Gson model of one calendar entry: a required type and TimeRange list, plus an optional label.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class RestaurantCalender(
    @SerializedName("label") val label: String? = null,
    @SerializedName("type") val type: String,
    @SerializedName("ranges") val ranges: List<TimeRange>
)
