/*
 * Holds a name and a marketing content list, both left null when the JSON omits them.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class PurchasedWith(
    @SerializedName("name") val name: String? = null,
    @SerializedName("marketingContents") val marketingContents: List<PARCardMarketingContent>? = null
)
