/*
 * Order reply holding DrabeLioOrderError and DrabeLioOrderWash lists, both nullable and defaulting
 * to empty.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class DrabeLioOrderResponse(
    @SerializedName("errors")
    val errors: List<DrabeLioOrderError>?= emptyList(),

    @SerializedName("wash")
    val washes: List<DrabeLioOrderWash>?= emptyList(),
)
