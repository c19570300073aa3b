/*
 * Serializable pair of result and result text, both required strings.
 */
package com.seltatix.drabelio.sdk.p97.model.fuel

import kotlinx.serialization.Serializable

@Serializable
data class P97CancelTransactionResponse(val result: String, val resultText: String)
