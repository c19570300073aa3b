package com.seltatix.drabelio.sdk.punchh.networking.models.request

import q9.c_2

/**
 * The access token is required, while the client may be null.
 */
data class LogoutRequest(
    @c_2("access_token")
    val accessToken: String,
    @c_2("client")
    val client: String?
)
