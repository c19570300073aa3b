/*
 * Request body for OTP verification; identifier is serialized under the JSON key phone.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

class VerifyOTPRequest(@SerializedName("phone") val identifier: String, @SerializedName("session") val session: String, @SerializedName("code") val code: String)
