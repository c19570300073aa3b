/*
 * Serializable reply data for a pump payment request.
 */
package com.seltatix.drabelio.sdk.p97.model.fuel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Reads transactionId from the JSON key transaction_id; a missing pumpAuthCode becomes null.
 */
@Serializable
data class P97PayOutsideResponse(
    @SerialName("transaction_id")
    val transactionId: String,
    val pumpAuthCode: String? = null)
