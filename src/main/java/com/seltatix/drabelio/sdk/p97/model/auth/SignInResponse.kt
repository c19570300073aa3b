/*
 * Serializable sign-in result that holds a token and a user; its P97User members delegate to that
 * nested user.
 */
package com.seltatix.drabelio.sdk.p97.model.auth

import com.seltatix.drabelio.sdk.p97.model.user.P97User
import kotlinx.serialization.Serializable

@Serializable
data class SignInResponse(
    val token: String,
    val user: P97UserResponse
) : P97User by user
