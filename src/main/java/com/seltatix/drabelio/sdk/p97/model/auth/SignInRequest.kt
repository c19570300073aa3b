/*
 * Serializable sign-in body that pairs a login with a token.
 */
package com.seltatix.drabelio.sdk.p97.model.auth

import kotlinx.serialization.Serializable

@Serializable
data class SignInRequest(
    val login: String,
    val token: String
)
