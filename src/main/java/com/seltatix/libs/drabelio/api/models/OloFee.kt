package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * amount is a Double, so adding fees can carry floating-point rounding.
 */
data class OloFee(
    @c_2("amount")
    val amount: Double,
    @c_2("description")
    val description: String
)
