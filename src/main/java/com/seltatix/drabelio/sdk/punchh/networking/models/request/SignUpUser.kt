/*
 * Holds the body of a user sign-up request as a Gson-serializable data class: each property's
 * @SerializedName sets its snake_case JSON key, such as firstName becoming first_name. Five
 * account fields are required, and every other field is optional and defaults to null. With Gson's
 * default settings, null fields are left out of the JSON.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.request

import com.google.gson.annotations.SerializedName

data class SignUpUser(
    @SerializedName("email") val email: String,
    @SerializedName("first_name") val firstName: String,
    @SerializedName("last_name") val lastName: String,
    @SerializedName("password") val password: String,
    @SerializedName("password_confirmation") val passwordConfirmation: String,

    @SerializedName("address") val address: String? = null,
    @SerializedName("anniversary") val anniversary: String? = null,
    @SerializedName("apn_token") val apnToken: String? = null,
    @SerializedName("birthday") val birthday: String? = null,
    @SerializedName("city") val city: String? = null,
    @SerializedName("external_source") val externalSource: String? = null,
    @SerializedName("external_source_id") val externalSourceId: String? = null,
    @SerializedName("favourite_location_ids") val favouriteLocationIds: String? = null,
    @SerializedName("gcm_token") val gcmToken: String? = null,
    @SerializedName("gender") val gender: String? = null,
    @SerializedName("invite_code") val inviteCode: String? = null,
    @SerializedName("marketing_email_subscription") val marketingEmailSubscription: Boolean? = null,
    @SerializedName("marketing_pn_subscription") val marketingPnSubscription: Boolean? = null,
    @SerializedName("phone") val phone: String? = null,
    @SerializedName("secondary_email") val secondaryEmail: String? = null,
    @SerializedName("send_compliance_sms") val sendComplianceSms: String? = null,
    @SerializedName("signup_channel") val signupChannel: String? = null,
    @SerializedName("state") val state: String? = null,
    @SerializedName("terms_and_conditions") val termsAndConditions: Boolean? = null,
    @SerializedName("zip_code") val zipCode: String? = null,
    @SerializedName("profile_field_answers") val profileFieldAnswers: ProfileFieldAnswers? = null
)
