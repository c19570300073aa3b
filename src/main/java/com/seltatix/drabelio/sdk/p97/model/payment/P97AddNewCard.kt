/*
 * Serializable payload pairing an encrypted card block with a session identifier string.
 */
package com.seltatix.drabelio.sdk.p97.model.payment

import kotlinx.serialization.Serializable

@Serializable
data class P97AddNewCard(
    val encBlock: P97EncCardBlock,
    val kountSessionId: String
)
