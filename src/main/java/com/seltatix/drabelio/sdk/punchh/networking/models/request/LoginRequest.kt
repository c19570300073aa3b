package com.seltatix.drabelio.sdk.punchh.networking.models.request

import q9.c_2

data class LoginRequest(
    @c_2("user")
    val user: UserLoginRequest
) {
    companion object {
        /**
         * Arguments go by position, so their order must match UserLoginRequest's constructor.
         */
        fun create(email: String, password: String, gcmToken: String? = null) = LoginRequest(
            user = UserLoginRequest(email, password, gcmToken)
        )
    }
}
