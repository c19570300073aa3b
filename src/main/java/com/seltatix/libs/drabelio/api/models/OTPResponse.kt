/*
 * Gson model of an OTP reply: a success flag, a message, and an optional session string.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class OTPResponse(
    @SerializedName("success")
    val success: Boolean,
    @SerializedName("message")
    val message: String,
    @SerializedName("session")
    val session: String? = null
)
