package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * Referenced by ParTransactionSource.offer and ParTransactionSource.purchasedWith
 */
data class ParTransactionSourceOffer (
    @SerializedName("id")
    val id: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("marketingContents")
    val marketingContents: List<ParMarketingContent> = emptyList()
)
