/*
 * Pairs the access token and user object that Gson reads from one response body.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import com.google.gson.annotations.SerializedName

data class PunchhUserResponse (
    @SerializedName("access_token") val accessToken: PunchhAccessToken,
    @SerializedName("user") val user: PunchhUser
)
