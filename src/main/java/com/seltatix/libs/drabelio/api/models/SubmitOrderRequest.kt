package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * Signed-in order submission: authToken takes the place of the guest name and email fields.
 */
data class SubmitOrderRequest(
    @field:c_2("authtoken")
    val authToken: String,
    @field:c_2("billingmethod")
    val billingMethod: String,
    @field:c_2("usertype")
    val userType: String,
    @field:c_2("contactnumber")
    val contactNumber: String,
    @field:c_2("prepaiddescription")
    val prePaidDescription: String,
    @field:c_2("drabelio")
    val drabelio: DrabeLioSubmitRequest
)
