package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * Both fields default to empty strings, so an unusable entry shows as empty text, not null.
 */
data class PurchasedOfferMarketingContent(
    @c_2("terms") val terms: String = "",
    @c_2("imageUrl") val imageUrl: String = ""
)
