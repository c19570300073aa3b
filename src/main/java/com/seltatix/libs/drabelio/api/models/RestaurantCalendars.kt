/*
 * Wraps the JSON "calendar" array of RestaurantCalender entries, defaulting to empty.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class RestaurantCalendars(
    @SerializedName("calendar") val calendar: List<RestaurantCalender> = emptyList()
)
