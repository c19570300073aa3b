package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/** Marketing content shown on the card. */
data class PARCardMarketingContent(
    @SerializedName("imageUrl")
    val imageUrl: String = "",
    @SerializedName("title")
    val title: String = "",
    @SerializedName("shortDescription")
    val shortDescription: String = ""
)
