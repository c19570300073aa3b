/*
 * Failure payload; Gson fills typeName from the __typename key, and reason and prompt default to
 * null.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class EaivFailureResponse(
    @field:SerializedName("__typename") val typeName: String,
    val reason: String? = null,
    val prompt: String? = null
)
