/*
 * Carries the fields for submitting an order that names the customer by first name, last name,
 * email and contact number. Gson writes each field under the lowercase key in its annotation.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * All eight fields are non-null with no defaults, so every one must be passed; drabelio is nested
 * as a child object.
 */
data class SubmitGuestOrderRequest(
    @field:SerializedName("firstname")
    val firstName: String,
    @field:SerializedName("lastname")
    val lastName: String,
    @field:SerializedName("emailaddress")
    val emailAddress: String,
    @field:SerializedName("contactnumber")
    val contactNumber: String,
    @field:SerializedName("billingmethod")
    val billingMethod: String,
    @field:SerializedName("usertype")
    val userType: String,
    @field:SerializedName("prepaiddescription")
    val prePaidDescription: String,
    @field:SerializedName("drabelio")
    val drabelio: DrabeLioSubmitRequest
)
