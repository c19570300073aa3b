package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * Guest counterpart of SubmitOrderRequest: first name, last name and email address take the place
 * of authToken. No field has a default.
 */
data class SubmitGuestOrderRequest(
    @field:c_2("firstname")
    val firstName: String,
    @field:c_2("lastname")
    val lastName: String,
    @field:c_2("emailaddress")
    val emailAddress: String,
    @field:c_2("contactnumber")
    val contactNumber: String,
    @field:c_2("billingmethod")
    val billingMethod: String,
    @field:c_2("usertype")
    val userType: String,
    @field:c_2("prepaiddescription")
    val prePaidDescription: String,
    @field:c_2("drabelio")
    val drabelio: DrabeLioSubmitRequest
)
