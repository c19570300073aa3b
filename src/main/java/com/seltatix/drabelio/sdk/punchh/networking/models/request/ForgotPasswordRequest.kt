package com.seltatix.drabelio.sdk.punchh.networking.models.request

import q9.c_2

data class ForgotPasswordRequest(
    @c_2("client")
    val client: String?,

    @c_2("user")
    val user: User
) {
    /**
     * The email sits inside a nested user object rather than at the top level.
     */
    data class User(
        @c_2("email") val email: String
    )

    companion object {
        /**
         * Wraps the bare email in User so callers need not build it.
         */
        fun create(clientId: String?, email: String) = ForgotPasswordRequest(
            client = clientId,
            user = User(email)
        )
    }
}
