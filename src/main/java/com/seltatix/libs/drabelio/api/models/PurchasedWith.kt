package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * Unlike the other models, marketingContents here is nullable, so null and an empty list are
 * distinct states.
 */
data class PurchasedWith(
    @c_2("name") val name: String? = null,
    @c_2("marketingContents") val marketingContents: List<PARCardMarketingContent>? = null
)
