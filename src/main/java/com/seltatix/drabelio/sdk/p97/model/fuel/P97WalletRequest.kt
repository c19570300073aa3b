/*
 * Holds a funding provider name and its payload as a kotlinx-serializable request body.
 */
package com.seltatix.drabelio.sdk.p97.model.fuel

import kotlinx.serialization.Serializable

@Serializable
/**
 * Wallet request payload.
 */
data class P97WalletRequest(
    val fundingProviderName: String,
    val fundingPayload: P97FundingPayload
)
