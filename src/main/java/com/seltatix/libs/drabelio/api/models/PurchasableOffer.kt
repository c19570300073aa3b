/*
 * Models one offer that can be bought with points, as Gson reads it. Every parameter has a
 * default, so Kotlin generates a no-arg constructor. Keys missing from the JSON then keep these
 * defaults: empty strings, null or empty lists.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class PurchasableOffer (
    @SerializedName("id")
    val id: String = "",

    @SerializedName("name")
    val name: String = "",

    @SerializedName("description")
    val description: String? = null,

    @SerializedName("campaign")
    val campaign: PARCardCampaign? = null,

    @SerializedName("earningMechanism")
    val earningMechanism: PurchasableEarningMechanism? = null,

    @SerializedName("marketingContents")
    val marketingContents: List<PARCardMarketingContent> = emptyList(),

    @SerializedName("displayCategories")
    val displayCategories: List<DisplayCategory> = emptyList(),

    @SerializedName("customData")
    val customData: PAROfferCustomData? = null
)
