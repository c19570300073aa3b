package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * typeName is required; reason and prompt default to null when omitted.
 */
data class EaivFailureResponse(
    @field:c_2("__typename") val typeName: String,
    val reason: String? = null,
    val prompt: String? = null
)
