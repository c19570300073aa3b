/*
 * Generic serializable envelope pairing a payload of type T with a success flag, both required
 * when decoding.
 */
package com.seltatix.drabelio.sdk.p97.model

import kotlinx.serialization.Serializable

@Serializable
data class P97Response<T>(
    val response: T,
    val success: Boolean
)
