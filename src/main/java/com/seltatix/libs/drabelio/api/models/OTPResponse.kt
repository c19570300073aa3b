package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * session defaults to null, so a response without one still builds and callers must null-check it.
 */
data class OTPResponse(
    @c_2("success")
    val success: Boolean,
    @c_2("message")
    val message: String,
    @c_2("session")
    val session: String? = null
)
