package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * A PAR card offer.
 */
data class PARCardOffer(
    @SerializedName("id")
    val id: String = "",
    @SerializedName("name")
    val name: String = "",
    @SerializedName("description")
    val description: String? = null,
    @SerializedName("campaign")
    val campaign: PARCardCampaign? = null,
    @SerializedName("customData")
    val customData: PAROfferCustomData? = null,
    @SerializedName("earningMechanism")
    val earningMechanism: PARCardEarningMechanism? = null,
    @SerializedName("marketingContents")
    val marketingContents: List<PARCardMarketingContent> = emptyList(),
    @SerializedName("displayCategories")
    val displayCategories: List<PARCardDisplayCategory> = emptyList(),
    @SerializedName("engagementType")
    val engagementType: String = "",
    @SerializedName("expireAt")
    val expireAt: String? = null,
    @SerializedName("fundingSourceName")
    val fundingSourceName: String? = null
)
