package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * Sign-in to an existing account: by e-mail and password, or by a Google/Facebook token (with the
 * e-mail and names the provider gave).
 */
data class LogInRequest(
    @field:SerializedName("email")
    val email: String,
    @field:SerializedName("password")
    val password: String? = null,
    @field:SerializedName("token")
    val token: String? = null,
    @field:SerializedName("firstname")
    val firstName: String? = null,
    @field:SerializedName("lastname")
    val lastName: String? = null
)
