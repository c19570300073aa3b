/*
 * Wraps promo items under the JSON "content" key; a missing key leaves an empty list.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class DashboardPromoItems(
    @SerializedName("content")
    val content: List<DashboardPromoItem> = emptyList()
)
