/*
 * Wraps the JSON "restaurants" array, defaulting to an empty list when absent.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class RestaurantsResponse(
    @SerializedName("restaurants") val restaurants: List<RestaurantResponse> = emptyList()
)
