/*
 * Carries only the JSON __typename of one constraint on an offer.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class PurchasedOfferConstraint(
    @SerializedName("__typename")
    val typeName: String = ""
)
