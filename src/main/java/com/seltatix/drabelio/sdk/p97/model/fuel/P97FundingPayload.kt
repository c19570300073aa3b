/*
 * Serializable funding data whose three fields each default to null when omitted.
 */
package com.seltatix.drabelio.sdk.p97.model.fuel

import kotlinx.serialization.Serializable

@Serializable
data class P97FundingPayload(
    val userPaymentSourceId: Long? = null,
    val token: String? = null,
    val zipcode: String? = null
)
