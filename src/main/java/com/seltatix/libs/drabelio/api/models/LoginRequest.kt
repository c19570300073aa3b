/*
 * Email-and-password login body; basketid is optional and defaults to null.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("email")
    val email: String,
    @SerializedName("password")
    val password: String,
    @SerializedName("basketid")
    val basketId: String? = null
)
