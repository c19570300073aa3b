/*
 * Serializable envelope around a typed payload; success defaults to true when absent.
 */
package com.seltatix.drabelio.sdk.p97.networking.api

import kotlinx.serialization.Serializable

@Serializable
data class ApiResponse<T>(
    val response: T,
    val success: Boolean = true,
)
