/*
 * Holds one purchased offer as Gson maps it from JSON, linking its detail and source records by
 * serialized key.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class PurchasedOffer(
    @SerializedName("state") val state: String = "",
    @SerializedName("id") val id: String = "",
    @SerializedName("offer") val offerDetail: PurchasedOfferDetail? = null,
    @SerializedName("source") val source: PurchasedOfferSource? = null
)
