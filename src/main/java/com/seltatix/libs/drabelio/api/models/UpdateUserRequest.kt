/*
 * Holds the fields for a user update request, each nullable and defaulting to null so a caller
 * fills only the ones it changes. Gson maps each field to the JSON key given in its
 * SerializedName.
 */
package com.seltatix.libs.drabelio.api.models

import org.joda.time.LocalDate
import com.google.gson.annotations.SerializedName

/**
 * The JSON keys differ from the Kotlin names: pushOptIn goes out as push_notifications_optin,
 * birthday as birthdate, and favouriteLocationIds as one string under favourite_location_ids.
 */
data class UpdateUserRequest(
    @SerializedName("email")
    val email: String? = null,

    @SerializedName("firstname")
    val firstName: String? = null,

    @SerializedName("lastname")
    val lastName: String? = null,

    @SerializedName("optin")
    val optIn: Boolean? = null,

    @SerializedName("push_notifications_optin")
    val pushOptIn: Boolean? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("birthdate")
    val birthday: LocalDate? = null,

    @SerializedName("favourite_location_ids")
    val favouriteLocationIds: String? = null,

    @SerializedName("terms_and_conditions")
    val termsAndConditions: Boolean? = null,

    @SerializedName("referral_code")
    val referralCode: String? = null,

    @SerializedName("tobacco_optin")
    val tobaccoOptIn: Boolean? = null,

    @SerializedName("sms_optin")
    val smsOptIn: Boolean? = null,

    @SerializedName("password")
    val password: String? = null,

    @SerializedName("password_confirmation")
    val passwordConfirmation: String? = null,

    @SerializedName("current_password")
    val currentPassword: String? = null
)
