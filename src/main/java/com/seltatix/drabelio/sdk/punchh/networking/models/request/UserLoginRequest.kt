package com.seltatix.drabelio.sdk.punchh.networking.models.request

import q9.c_2

/**
 * Email and password are required; gcmToken stays null when omitted.
 */
data class UserLoginRequest(
    @c_2("email") val email: String,
    @c_2("password") val password: String,
    @c_2("gcm_token") val gcmToken: String? = null
)
