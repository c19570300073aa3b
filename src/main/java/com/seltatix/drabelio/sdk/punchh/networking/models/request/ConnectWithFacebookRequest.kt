/*
 * Gson request body for connecting an account with a Facebook access token. The token and optional
 * gcm token are nested under a "user" object next to the client id.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.request

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class ConnectWithFacebookRequest(
    @SerializedName("client") val client: String?,
    @SerializedName("user") val user: User
) {
    @Keep
    data class User(
        @SerializedName("facebook_access_token") val facebookAccessToken: String,
        @SerializedName("gcm_token") val gcmToken: String? = null)

    companion object {
        /**
         * Wraps the two tokens in a User so they serialize under "user". Without a gcmToken, Gson
         * leaves that key out.
         */
        fun createConnectWithFacebookRequest(
            client: String?,
            facebookAccessToken: String,
            gcmToken: String? = null
        ): ConnectWithFacebookRequest {
            return ConnectWithFacebookRequest(
                client,
                User(facebookAccessToken, gcmToken)
            )
        }
    }
}
