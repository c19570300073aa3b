package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * Defaults to an empty list, so a no-argument instance holds no entries rather than null.
 */
data class ParOffersActivateResponse(
    @c_2("offerPurchaseCreate")
    val offerPurchaseCreate: List<OfferPurchaseCreate> = emptyList()
)
