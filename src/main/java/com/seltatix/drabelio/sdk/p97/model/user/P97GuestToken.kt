/*
 * Serializable holder for a guest access token and its expiry text.
 */
package com.seltatix.drabelio.sdk.p97.model.user

import kotlinx.serialization.Serializable

@Serializable
data class P97GuestToken(
    val accessToken: String,
    val accessTokenExpiresOn: String
)
