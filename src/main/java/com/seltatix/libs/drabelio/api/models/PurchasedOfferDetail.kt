package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * Only id, name and engagementType default to empty strings. Stackable is nullable, so null is a
 * separate state from false. Constraints and marketingContents default to empty lists, never null.
 */
data class PurchasedOfferDetail(
    @c_2("id") val id: String = "",
    @c_2("name") val name: String = "",
    @c_2("stackable") val stackable: Boolean? = null,
    @c_2("presentationType") val presentationType: String? = null,
    @c_2("customData") val customData: PAROfferCustomData? = null,
    @c_2("description") val description: String? = null,
    @c_2("fundingSource") val fundingSource: String? = null,
    @c_2("fundingSourceName") val fundingSourceName: String? = null,
    @c_2("engagementType") val engagementType: String = "",
    @c_2("constraints") val constraints: List<PurchasedOfferConstraint> = emptyList(),
    @c_2("marketingContents") val marketingContents: List<PurchasedOfferMarketingContent> = emptyList()
)
