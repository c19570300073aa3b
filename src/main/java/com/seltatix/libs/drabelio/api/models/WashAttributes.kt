package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * Represents the "attributes" field in the wash code response.
 */
data class WashAttributes(
    @SerializedName("type") val type: String = "",
    @SerializedName("url") val url: String = ""
)
