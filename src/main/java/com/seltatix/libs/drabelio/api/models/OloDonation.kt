package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * amount is a Double, so sums of donations can carry floating-point rounding.
 */
data class OloDonation(
    @c_2("description")
    val description: String,
    @c_2("amount")
    val amount: Double
)
