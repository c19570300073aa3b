/*
 * Top-level reply pairing a points count, zero if absent, with purchased offers.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class PurchasedOffersResponse(
    @SerializedName("points") val points: Int = 0,
    @SerializedName("offers") val offers: List<PurchasedOffer> = emptyList()
)
