/*
 * Serializable response carrying a public key string and a boolean result flag.
 */
package com.seltatix.drabelio.sdk.p97.model.payment

import kotlinx.serialization.Serializable

@Serializable
internal data class P97PublicKey(
    val result: Boolean,
    val publicKey: String
)
