package com.seltatix.drabelio.sdk.p97.model.user

/**
 * Only userId is always present; the other properties are null when the payload omits them.
 */
interface P97User {

    val userId: String
    val emailAddress: String?
    val firstName: String?
    val lastName: String?
    val contactNumber: String?
    val authToken: String?

}
