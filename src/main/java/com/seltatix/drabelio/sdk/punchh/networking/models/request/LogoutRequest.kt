/*
 * Request body pairing a required access token with a nullable client value.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.request

import com.google.gson.annotations.SerializedName

data class LogoutRequest(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("client")
    val client: String?
)
