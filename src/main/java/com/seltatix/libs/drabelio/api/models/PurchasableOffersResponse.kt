/*
 * Returns a points count together with the purchasable offers. Absent keys leave zero or an empty
 * list.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class PurchasableOffersResponse (
    @SerializedName("points")
    val points: Int = 0,

    @SerializedName("offers")
    val offers: List<PurchasableOffer> = emptyList()
)
