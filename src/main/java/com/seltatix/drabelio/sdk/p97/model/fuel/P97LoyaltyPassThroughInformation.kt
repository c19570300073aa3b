package com.seltatix.drabelio.sdk.p97.model.fuel

import kotlinx.serialization.Serializable

/**
 * Loyalty data passed through to the fuel partner with a pay-outside request.
 */
@Serializable
data class P97LoyaltyPassThroughInformation(
    val loyaltyInfo: List<P97LoyaltyInfo>
)
