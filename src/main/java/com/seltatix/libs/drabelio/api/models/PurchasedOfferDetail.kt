/*
 * Describes a purchased offer's content as Gson reads it, with nested custom data, constraint and
 * marketing content lists.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing JSON key leaves a non-null field as an empty string
 * or empty list. Nullable fields stay null instead.
 */
data class PurchasedOfferDetail(
    @SerializedName("id") val id: String = "",
    @SerializedName("name") val name: String = "",
    @SerializedName("stackable") val stackable: Boolean? = null,
    @SerializedName("presentationType") val presentationType: String? = null,
    @SerializedName("customData") val customData: PAROfferCustomData? = null,
    @SerializedName("description") val description: String? = null,
    @SerializedName("fundingSource") val fundingSource: String? = null,
    @SerializedName("fundingSourceName") val fundingSourceName: String? = null,
    @SerializedName("engagementType") val engagementType: String = "",
    @SerializedName("constraints") val constraints: List<PurchasedOfferConstraint> = emptyList(),
    @SerializedName("marketingContents") val marketingContents: List<PurchasedOfferMarketingContent> = emptyList()
)
