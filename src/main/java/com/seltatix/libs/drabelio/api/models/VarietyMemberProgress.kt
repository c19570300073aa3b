package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * Both counts default to 0; for example, required 5 and purchased 2.
 */
data class VarietyMemberProgress(
    @c_2("quantityRequired") val quantityRequired: Int = 0,
    @c_2("quantityPurchased") val quantityPurchased: Int = 0
)
