package com.seltatix.drabelio.sdk.p97.model.user

/**
 * Every property is a non-null String, so implementers must supply a value for each.
 */
interface P97User {

    val userId: String
    val emailAddress: String
    val firstName: String
    val lastName: String
    val contactNumber: String
    val authToken: String

}
