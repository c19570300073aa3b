/*
 * Holds the email and password sent to log in, plus a gcm_token that stays null unless given.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.request

import com.google.gson.annotations.SerializedName

data class UserLoginRequest(
    @SerializedName("email") val email: String,
    @SerializedName("password") val password: String,
    @SerializedName("gcm_token") val gcmToken: String? = null
)
