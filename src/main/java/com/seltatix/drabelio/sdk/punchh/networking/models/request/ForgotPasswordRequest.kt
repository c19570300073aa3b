/*
 * Request body that nests the email inside a user object next to a nullable client value.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.request

import com.google.gson.annotations.SerializedName

data class ForgotPasswordRequest(
    @SerializedName("client")
    val client: String?,

    @SerializedName("user")
    val user: User
) {
    data class User(
        @SerializedName("email") val email: String
    )

    companion object {
        /**
         * Wraps the email in User so the JSON comes out as user.email.
         */
        fun create(clientId: String?, email: String) = ForgotPasswordRequest(
            client = clientId,
            user = User(email)
        )
    }
}
