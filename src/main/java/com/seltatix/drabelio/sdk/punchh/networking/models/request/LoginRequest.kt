/*
 * Request body whose only field is a UserLoginRequest, sent under the user key.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.request

import com.google.gson.annotations.SerializedName

data class LoginRequest(
    @SerializedName("user")
    val user: UserLoginRequest
) {
    companion object {
        /**
         * gcmToken defaults to null, so callers may leave it out.
         */
        fun create(email: String, password: String, gcmToken: String? = null) = LoginRequest(
            user = UserLoginRequest(email, password, gcmToken)
        )
    }
}
