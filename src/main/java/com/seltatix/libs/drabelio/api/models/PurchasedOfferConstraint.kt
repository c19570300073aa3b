package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * An empty typeName is the default, so a missing value and an empty one look the same.
 */
data class PurchasedOfferConstraint(
    @c_2("__typename")
    val typeName: String = ""
)
