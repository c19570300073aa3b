package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * Both fields are non-null with no defaults. The tax amount is a plain Double.
 */
data class Tax(
    @c_2("label") val label: String,
    @c_2("tax") val tax: Double,
)
