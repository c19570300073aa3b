package com.seltatix.drabelio.sdk.p97.networking.response

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field is optional and decodes to null when absent; the JSON keys are all lowercase, mapped
 * by SerialName.
 */
@Serializable
internal data class P97UserResponse(
    @SerialName("authtoken")
    val authToken: String? = null,
    @SerialName("firstname")
    val firstName: String? = null,
    @SerialName("lastname")
    val lastName: String? = null,
    @SerialName("emailaddress")
    val emailAddress: String? = null,
    @SerialName("contactnumber")
    val contactNumber: String? = null
) {
    // Falls back to the e-mail address when no user id is sent.
    val userId: String = emailAddress ?: ""
}
