package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * id and label default to empty strings rather than null; only description may be null.
 */
data class ParPointAdjustmentReason(
    @c_2("id")
    val id: String = "",
    @c_2("label")
    val label: String = "",
    @c_2("description")
    val description: String? = null
)
