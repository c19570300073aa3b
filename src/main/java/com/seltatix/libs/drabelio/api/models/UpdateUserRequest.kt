package com.seltatix.libs.drabelio.api.models

import org.joda.time.j_2
import q9.c_2

/**
 * Every field defaults to null, so a caller names only the fields it sets. favouriteLocationIds is
 * a single String, not a list.
 */
data class UpdateUserRequest(
    @c_2("email")
    val email: String? = null,

    @c_2("firstname")
    val firstName: String? = null,

    @c_2("lastname")
    val lastName: String? = null,

    @c_2("optin")
    val optIn: Boolean? = null,

    @c_2("push_notifications_optin")
    val pushOptIn: Boolean? = null,

    @c_2("phone")
    val phone: String? = null,

    @c_2("birthdate")
    val birthday: j_2? = null,

    @c_2("favourite_location_ids")
    val favouriteLocationIds: String? = null,

    @c_2("terms_and_conditions")
    val termsAndConditions: Boolean? = null,

    @c_2("referral_code")
    val referralCode: String? = null,

    @c_2("tobacco_optin")
    val tobaccoOptIn: Boolean? = null,

    @c_2("sms_optin")
    val smsOptIn: Boolean? = null,

    @c_2("password")
    val password: String? = null,

    @c_2("password_confirmation")
    val passwordConfirmation: String? = null,

    @c_2("current_password")
    val currentPassword: String? = null
)
