/*
 * Generic serializable wrapper around a typed response payload; a missing success field decodes as
 * true.
 */
package com.seltatix.drabelio.sdk.p97.networking.response

import kotlinx.serialization.Serializable

@Serializable
data class ApiResponse<T>(
    val response: T,
    val success: Boolean = true
)
