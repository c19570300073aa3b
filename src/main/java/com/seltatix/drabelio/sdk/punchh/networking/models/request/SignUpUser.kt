package com.seltatix.drabelio.sdk.punchh.networking.models.request

import q9.c_2

/**
 * Sign-up request. Email, both names, password and its confirmation must always be given; every
 * other field defaults to null, so callers name only the ones they collect. The subscription and
 * terms flags are nullable Booleans, which keeps "not set" apart from an explicit false.
 */
data class SignUpUser(
    @c_2("email") val email: String,
    @c_2("first_name") val firstName: String,
    @c_2("last_name") val lastName: String,
    @c_2("password") val password: String,
    @c_2("password_confirmation") val passwordConfirmation: String,

    @c_2("address") val address: String? = null,
    @c_2("anniversary") val anniversary: String? = null,
    @c_2("apn_token") val apnToken: String? = null,
    @c_2("birthday") val birthday: String? = null,
    @c_2("city") val city: String? = null,
    @c_2("external_source") val externalSource: String? = null,
    @c_2("external_source_id") val externalSourceId: String? = null,
    @c_2("favourite_location_ids") val favouriteLocationIds: String? = null,
    @c_2("gcm_token") val gcmToken: String? = null,
    @c_2("gender") val gender: String? = null,
    @c_2("invite_code") val inviteCode: String? = null,
    @c_2("marketing_email_subscription") val marketingEmailSubscription: Boolean? = null,
    @c_2("marketing_pn_subscription") val marketingPnSubscription: Boolean? = null,
    @c_2("phone") val phone: String? = null,
    @c_2("secondary_email") val secondaryEmail: String? = null,
    @c_2("send_compliance_sms") val sendComplianceSms: String? = null,
    @c_2("signup_channel") val signupChannel: String? = null,
    @c_2("state") val state: String? = null,
    @c_2("terms_and_conditions") val termsAndConditions: Boolean? = null,
    @c_2("zip_code") val zipCode: String? = null,
    @c_2("profile_field_answers") val profileFieldAnswers: ProfileFieldAnswers? = null
)
