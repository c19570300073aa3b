package com.seltatix.drabelio.sdk.punchh.networking.models.response

import q9.c_2

/**
 * Both fields have no default, so every instance carries a token and a user.
 */
data class PunchhUserResponse (
    @c_2("access_token") val accessToken: PunchhAccessToken,
    @c_2("user") val user: PunchhUser
)
