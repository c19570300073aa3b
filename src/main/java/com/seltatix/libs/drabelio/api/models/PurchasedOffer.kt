package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * Every field has a default, so this can be built with no arguments: empty state and id, no detail
 * and no source.
 */
data class PurchasedOffer(
    @c_2("state") val state: String = "",
    @c_2("id") val id: String = "",
    @c_2("offer") val offerDetail: PurchasedOfferDetail? = null,
    @c_2("source") val source: PurchasedOfferSource? = null
)
