/*
 * Activation response listing created offer purchases; a missing array leaves the list empty.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class ParOffersActivateResponse(
    @SerializedName("offerPurchaseCreate")
    val offerPurchaseCreate: List<OfferPurchaseCreate> = emptyList()
)
