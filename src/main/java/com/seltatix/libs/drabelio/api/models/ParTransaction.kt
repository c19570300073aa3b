package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * Strings default to empty, nested objects to null and quantity to 0; createdAt stays an unparsed
 * string.
 */
data class ParTransaction(
    @c_2("id")
    val id: String = "",
    @c_2("offer")
    val offer: ParTransactionOffer? = null,
    @c_2("quantity")
    val quantity: Int = 0,
    @c_2("type")
    val type: String = "",
    @c_2("notes")
    val notes: String? = null,
    @c_2("sourceType")
    val sourceType: String = "",
    @c_2("pointAdjustmentReason")
    val pointAdjustmentReason: ParPointAdjustmentReason? = null,
    @c_2("source")
    val source: ParTransactionSource? = null,
    @c_2("createdAt")
    val createdAt: String = ""
)
