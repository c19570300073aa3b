/*
 * Serializable request body that carries a login and a token for signing in.
 */
package com.seltatix.drabelio.sdk.p97.networking.request

import kotlinx.serialization.Serializable

@Serializable
data class SignInRequest(
    val login: String,
    val token: String
)
