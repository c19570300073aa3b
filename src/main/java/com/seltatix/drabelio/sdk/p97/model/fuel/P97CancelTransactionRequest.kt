/*
 * Serializable holder for the single transaction identifier in a cancel request.
 */
package com.seltatix.drabelio.sdk.p97.model.fuel

import kotlinx.serialization.Serializable

@Serializable
data class P97CancelTransactionRequest(val p97TransactionId: String)
