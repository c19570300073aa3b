/*
 * Serializable loyalty data: a PAN type string and a PAN that may be null.
 */
package com.seltatix.drabelio.sdk.p97.model.fuel

import kotlinx.serialization.Serializable

@Serializable
data class P97LoyaltyInfo(
    val panType: String,
    val pan: String?
)
