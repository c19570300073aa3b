/*
 * Carries the user account payload returned by the API, parsed by Gson from snake_case JSON keys.
 * It exposes that payload through the UserProfile interface, so profile consumers read the name,
 * email, phone, push opt-in and user id without touching the wire fields.
 */
package com.seltatix.libs.drabelio.api.models

import app.location2.UserProfile
import com.google.gson.annotations.SerializedName
import java.time.LocalDate
import java.time.ZonedDateTime

/**
 * Every constructor parameter has a default, so Kotlin emits a no-argument constructor that Gson
 * can use. A key missing from the JSON then keeps its empty-string, false or null default.
 */
data class UserResponse(
    @SerializedName("access_token") var accessToken: String = "",
    @SerializedName("refresh_token") val refreshToken: String = "",
    @SerializedName("external_source_id") val externalSourceId: String = "",
    @SerializedName("firstname") @JvmField val firstName: String = "",
    @SerializedName("lastname") @JvmField val lastName: String = "",
    @SerializedName("email") val email: String = "",
    @SerializedName("optin") val optIn: Boolean = false,
    @SerializedName("push_notifications_optin") val pushOptIn: Boolean = false,
    @SerializedName("tobacco_optin") val tobaccoOptIn: Boolean = false,
    @SerializedName("birthdate") val birthdayNew: LocalDate? = null,
    @SerializedName("created_at") val createdAt: ZonedDateTime? = null,
    @SerializedName("phone") val phone: String = "",
    @SerializedName("favourite_location_ids") val favouriteLocationIds: String = "",
    @SerializedName("terms_and_conditions") val termsAndConditions: Boolean = false,
    @SerializedName("user_id") val punchhUserId: String = "",
    @SerializedName("referral_code") val referralCode: String = "",
    @SerializedName("authtoken") val oloAuthToken: String = "",
    @SerializedName("jwt") val p97Token: String = "",
    @SerializedName("facebook_signup") val isFacebookSignUp: Boolean = false,
    @SerializedName("eaiv_verified") val eaivVerified: Boolean = false,
    @SerializedName("sms_optin") val smsOptIn: Boolean = false,
) : UserProfile {
    override fun getFirstName(): String = firstName
    override fun getLastName(): String = lastName
    val isFacebookUser: Boolean
        get() = false
    val birthdayDate: org.joda.time.LocalDate
        get() = TODO("Deprecated joda date time")
    override fun getEmailAddress(): String = email
    override fun getContactNumber(): String = phone
    val zipCode: String
        get() = TODO("Not yet implemented")
    val isEmailVerified: Boolean
        get() = true
    val emailSubscription: Boolean?
        get() = optIn
    val smsSubscription: Boolean?
        get() = smsOptIn
    override fun getPushNotificationSubscription(): Boolean? = pushOptIn
    /**
     * The interface's user id comes from the JSON user_id key.
     */
    override fun getUserId(): String = punchhUserId
    val profileImageUrl: String
        get() = ""
}
