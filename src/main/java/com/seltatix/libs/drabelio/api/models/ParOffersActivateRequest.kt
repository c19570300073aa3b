package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * count defaults to 1, so omitting it requests a single activation of offerId.
 */
data class ParOffersActivateRequest(
    @c_2("offerId")
    val offerId: String,
    @c_2("count")
    val count: Int = 1
)
