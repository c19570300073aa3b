package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * Points defaults to zero, so a missing count reads as zero points. Offers defaults to an empty
 * list.
 */
data class PurchasedOffersResponse(
    @c_2("points") val points: Int = 0,
    @c_2("offers") val offers: List<PurchasedOffer> = emptyList()
)
