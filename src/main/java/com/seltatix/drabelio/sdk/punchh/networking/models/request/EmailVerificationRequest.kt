package com.seltatix.drabelio.sdk.punchh.networking.models.request

import q9.c_2

/**
 * Carries only the client value, which may be null.
 */
data class EmailVerificationRequest(
    @c_2("client")
    val client: String?
)
