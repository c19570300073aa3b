/*
 * Holds a decoded sign-in result, a token plus a P97UserResponse, with value semantics: equality
 * and hash both depend on exactly these two fields.
 */
package com.seltatix.drabelio.sdk.p97.networking.response

import kotlinx.serialization.Serializable

@Serializable
class SignInResponse private constructor(
    private val token : String,
    private val user  : P97UserResponse,

) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SignInResponse) return false 
        val response: SignInResponse = other
        if (token != response.token) return false
        if (user != response.user) return false
        return true
    }

    override fun hashCode(): Int {
        var result = token.hashCode()
        // Hash is token hash times 31 plus user hash, so equal instances share one.
        result *= 31
        result += user.hashCode()
        return result
    }

    override fun toString(): String {
        return "SignInResponse(token=" + token + ", user=" + user + ")"
    }
}
