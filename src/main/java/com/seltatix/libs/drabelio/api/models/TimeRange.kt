/*
 * Gson-mapped time window with a start, an end and a weekday, each kept as an unparsed string.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class TimeRange(
    @SerializedName("start") val start: String,
    @SerializedName("end") val end: String,
    @SerializedName("weekday") val weekday: String,
)
