/*
 * Holds optional marketing text in long, short and title forms; any field absent from the JSON
 * stays null.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class ParMarketingContent(
    @SerializedName("longDescription")
    val longDescription: String? = null,
    @SerializedName("shortDescription")
    val shortDescription: String? = null,
    @SerializedName("title")
    val title: String? = null
)
