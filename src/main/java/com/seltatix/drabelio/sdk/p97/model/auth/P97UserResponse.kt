/*
 * Serializable user profile that maps lowercase JSON keys onto the P97User fields; every field is
 * optional and stays null when its key is absent.
 */
package com.seltatix.drabelio.sdk.p97.model.auth

import com.seltatix.drabelio.sdk.p97.model.user.P97User
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class P97UserResponse(
    @SerialName("authtoken") override val authToken: String? = null,
    @SerialName("firstname") override val firstName: String? = null,
    @SerialName("lastname") override val lastName: String? = null,
    @SerialName("emailaddress") override val emailAddress: String? = null,
    @SerialName("contactnumber") override val contactNumber: String? = null
) : P97User {
    /**
     * userId copies emailAddress and falls back to an empty string when no email is present, so it
     * is never null.
     */
    override val userId: String = emailAddress ?: ""
}
