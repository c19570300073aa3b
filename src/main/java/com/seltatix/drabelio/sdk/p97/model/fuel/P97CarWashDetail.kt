/*
 * Serializable car wash code record whose JSON keys differ from its property names.
 */
package com.seltatix.drabelio.sdk.p97.model.fuel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * All three keys are required when decoding because no property has a default, and the expiration
 * stays an unparsed string.
 */
@Serializable
data class P97CarWashDetail(
    @SerialName("carWashCode")
    val code: String,
    @SerialName("carWashCodeExpiration")
    val expiration: String,
    @SerialName("carWashExpires")
    val expires: Boolean
)
