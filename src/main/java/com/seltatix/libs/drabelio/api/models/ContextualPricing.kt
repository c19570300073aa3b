package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * Contextual pricing model
 */
data class ContextualPricing(
    @SerializedName("isposvalidated")
    val isposvalidated: Boolean,
    @SerializedName("issyndicated")
    val issyndicated: Boolean
)
