package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * createdAt stays a raw String, and pointCost falls back to 0 when not supplied.
 */
data class OfferPurchaseCreate(
    @c_2("createdAt")
    val createdAt: String? = null,
    @c_2("pointCost")
    val pointCost: Int = 0,
    @c_2("purchasedWith")
    val purchasedWith: PurchasedWith? = null
)
