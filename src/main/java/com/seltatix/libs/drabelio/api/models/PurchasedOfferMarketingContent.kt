/*
 * Holds the terms text and image URL string for one offer's marketing.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class PurchasedOfferMarketingContent(
    @SerializedName("terms") val terms: String = "",
    @SerializedName("imageUrl") val imageUrl: String = ""
)
