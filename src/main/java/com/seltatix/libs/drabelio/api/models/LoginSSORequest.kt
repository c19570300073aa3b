/*
 * Sign-on login body with provider and facebook_access_token required and basketid optional,
 * default null.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class LoginSSORequest(
    @SerializedName("provider")
    val provider: String,
    @SerializedName("facebook_access_token")
    val facebookAccessToken: String,
    @SerializedName("basketid")
    val basketId: String? = null
)
