/*
 * Serializable request data naming a store and pump, with wallet, loyalty and preference objects.
 */
package com.seltatix.drabelio.sdk.p97.model.fuel

import kotlinx.serialization.Serializable

/**
 * Only carWashProductCode defaults to null, so callers may leave it out.
 */
@Serializable
data class P97PayOutsideRequest(
    val storeId: String?,
    val pumpNumber: Int,
    val walletRequest: P97WalletRequest,
    val loyaltyPassthroughInformation: P97LoyaltyPassThroughInformation,
    val userPreference: P97PayOutsideCustomerPreferenceRequest,
    val carWashProductCode: String? = null,
    val kountSessionId: String?
)
