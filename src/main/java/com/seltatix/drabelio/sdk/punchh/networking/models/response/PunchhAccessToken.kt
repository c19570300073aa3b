package com.seltatix.drabelio.sdk.punchh.networking.models.response

import q9.c_2

data class PunchhAccessToken(
    @c_2("refresh_token")
    val refreshToken: String = "",

    @c_2("revoked_at")
    val revokedAt: String = "",

    @c_2("seconds_to_expire")
    val secondsToExpire: Long = -1,

    @c_2("token")
    val token: String = "",
) {
    /**
     * Checks only token, so a whitespace-only token counts as present and refreshToken or
     * secondsToExpire are ignored.
     */
    val isNoToken: Boolean
        get() = token.isEmpty()
}
