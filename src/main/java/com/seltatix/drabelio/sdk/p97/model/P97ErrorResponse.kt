/*
 * Serializable error payload; when a field is absent, decoding gives success false and a null
 * error.
 */
package com.seltatix.drabelio.sdk.p97.model

import kotlinx.serialization.Serializable

@Serializable
data class P97ErrorResponse(
    val success: Boolean = false,
    val error: P97Error? = null
)
