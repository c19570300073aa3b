package com.seltatix.libs.drabelio.api.models

import org.joda.time.j_2
import q9.c_2

/**
 * Only email and the two names are required. optIn defaults to false, while every other optional
 * field defaults to null, so an unset optIn holds false rather than null.
 */
data class SignUpRequest(
    @field:c_2("email")
    val email: String,
    @field:c_2("firstname")
    val firstName: String,
    @field:c_2("lastname")
    val lastName: String,
    @field:c_2("optin")
    val optIn: Boolean? = false,
    @field:c_2("push_notifications_optin")
    val pushOptIn: Boolean? = null,
    @field:c_2("sms_optin")
    val smsOptIn: Boolean? = null,
    @field:c_2("tobacco_optin")
    val tobaccoOptIn: Boolean? = null,
    @field:c_2("phone")
    val phone: String? = null,
    @field:c_2("birthdate")
    val birthday: j_2?=null,
    @field:c_2("favourite_location_ids")
    val favouriteLocationIds: String? = null,
    @field:c_2("terms_and_conditions")
    val termsAndConditions: Boolean? = null,
    @field:c_2("referral_code")
    val referralCode: String? = null,
    @field:c_2("basketid")
    val basketId: String? = null
)
