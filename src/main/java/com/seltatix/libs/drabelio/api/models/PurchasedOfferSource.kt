package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * PurchasedWith is null unless given, so callers must handle a source with nothing inside.
 */
data class PurchasedOfferSource(
    @c_2("purchasedWith") val purchasedWith: PurchasedWithOffer? = null
)
