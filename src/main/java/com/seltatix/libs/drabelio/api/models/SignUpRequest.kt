/*
 * Holds the body of a sign-up request. Gson reads each field's @field:SerializedName annotation,
 * so the JSON keys are the lowercase or snake_case names given there rather than the Kotlin
 * property names, for example firstName is written as firstname.
 */
package com.seltatix.libs.drabelio.api.models

import org.joda.time.LocalDate
import com.google.gson.annotations.SerializedName

/**
 * Only email, firstName and lastName must be supplied. Every other field is nullable and defaults
 * to null, except optIn, which defaults to false unless a caller passes true or null.
 */
data class SignUpRequest(
    @field:SerializedName("email")
    val email: String,
    @field:SerializedName("firstname")
    val firstName: String,
    @field:SerializedName("lastname")
    val lastName: String,
    @field:SerializedName("optin")
    val optIn: Boolean? = false,
    @field:SerializedName("push_notifications_optin")
    val pushOptIn: Boolean? = null,
    @field:SerializedName("sms_optin")
    val smsOptIn: Boolean? = null,
    @field:SerializedName("tobacco_optin")
    val tobaccoOptIn: Boolean? = null,
    @field:SerializedName("phone")
    val phone: String? = null,
    @field:SerializedName("birthdate")
    val birthday: LocalDate?=null,
    @field:SerializedName("favourite_location_ids")
    val favouriteLocationIds: String? = null,
    @field:SerializedName("terms_and_conditions")
    val termsAndConditions: Boolean? = null,
    @field:SerializedName("referral_code")
    val referralCode: String? = null,
    @field:SerializedName("basketid")
    val basketId: String? = null,
    @field:SerializedName("password")
    val password: String? = null
)
