/*
 * Carries the fields for submitting an order tied to an auth token, written by Gson under the
 * lowercase keys in the annotations.
 */
package com.seltatix.libs.drabelio.api.models

import com.google.gson.annotations.SerializedName

/**
 * All six fields are required; the customer is given by authtoken instead of by name and email.
 */
data class SubmitOrderRequest(
    @field:SerializedName("authtoken")
    val authToken: String,
    @field:SerializedName("billingmethod")
    val billingMethod: String,
    @field:SerializedName("usertype")
    val userType: String,
    @field:SerializedName("contactnumber")
    val contactNumber: String,
    @field:SerializedName("prepaiddescription")
    val prePaidDescription: String,
    @field:SerializedName("drabelio")
    val drabelio: DrabeLioSubmitRequest
)
