/*
 * Decodes a fuel transaction status with kotlinx.serialization; only status is required, and the
 * JSON key timestamp fills timeStamp.
 */
package com.seltatix.drabelio.sdk.p97.model.fuel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class P97FuelStatusResponse(
    val transactionId: String? = null,
    val status: String,
    @SerialName("timestamp")
    val timeStamp: String? = null,
)
