/*
 * Serializable request body that carries only a device identifier.
 */
package com.seltatix.drabelio.sdk.p97.model.payment

import kotlinx.serialization.Serializable

@Serializable
data class P97FundingRequest(val deviceId: String)
