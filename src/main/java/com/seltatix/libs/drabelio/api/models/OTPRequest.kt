package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * Asks for a one-time code to be sent to the given phone number; the reply is an [OTPResponse].
 */
data class OTPRequest(
    @SerializedName("phone")
    val contactNumber: String
)
