/*
 * Holds the token fields Gson reads from an auth response, with defaults kept for any key that the
 * JSON leaves out.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import com.google.gson.annotations.SerializedName

data class PunchhAccessToken(
    @SerializedName("refresh_token")
    val refreshToken: String = "",

    @SerializedName("revoked_at")
    val revokedAt: String = "",

    @SerializedName("seconds_to_expire")
    val secondsToExpire: Long = -1,

    @SerializedName("token")
    val token: String = "",
) {
    /**
     * True when token is empty, whether the response omitted it or sent an empty string.
     */
    val isNoToken: Boolean
        get() = token.isEmpty()
}
