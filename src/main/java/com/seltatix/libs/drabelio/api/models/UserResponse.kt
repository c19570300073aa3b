package com.seltatix.libs.drabelio.api.models

import app.location2.UserProfile
import q9.c_2
import java.time.LocalDate
import java.time.ZonedDateTime
import org.joda.time.j_2

/**
 * Every field has a default, so a no-argument constructor exists; absent text reads as empty and
 * flags as false.
 */
data class UserResponse(
    @c_2("access_token") var accessToken: String = "",
    @c_2("refresh_token") val refreshToken: String = "",
    @c_2("external_source_id") val externalSourceId: String = "",
    @c_2("firstname") override val firstName: String = "",
    @c_2("lastname") override val lastName: String = "",
    @c_2("email") val email: String = "",
    @c_2("optin") val optIn: Boolean = false,
    @c_2("push_notifications_optin") val pushOptIn: Boolean = false,
    @c_2("tobacco_optin") val tobaccoOptIn: Boolean = false,
    @c_2("birthdate") val birthdayNew: LocalDate? = null,
    @c_2("created_at") val createdAt: ZonedDateTime? = null,
    @c_2("phone") val phone: String = "",
    @c_2("favourite_location_ids") val favouriteLocationIds: String = "",
    @c_2("terms_and_conditions") val termsAndConditions: Boolean = false,
    @c_2("user_id") val punchhUserId: String = "",
    @c_2("referral_code") val referralCode: String = "",
    @c_2("authtoken") val oloAuthToken: String = "",
    @c_2("jwt") val p97Token: String = "",
    @c_2("facebook_signup") val isFacebookSignUp: Boolean = false,
    @c_2("eaiv_verified") val eaivVerified: Boolean = false,
    @c_2("sms_optin") val smsOptIn: Boolean = false,
) : UserProfile {
    /**
     * Fixed at false; isFacebookSignUp does not feed it.
     */
    override val isFacebookUser: Boolean
        get() = false
    override val birthdayDate: j_2
        get() = TODO("Deprecated joda date time")
    override val emailAddress: String
        get() = email
    override val contactNumber: String
        get() = phone
    override val zipCode: String
        get() = TODO("Not yet implemented")
    override val isEmailVerified: Boolean
        get() = true
    /**
     * Declared nullable, yet never null here because optIn, smsOptIn and pushOptIn are non-null.
     */
    override val emailSubscription: Boolean?
        get() = optIn
    override val smsSubscription: Boolean?
        get() = smsOptIn
    override val pushNotificationSubscription: Boolean?
        get() = pushOptIn
    /**
     * Comes from punchhUserId, the "user_id" value.
     */
    override val userId: String
        get() = punchhUserId
    /**
     * Always empty.
     */
    override val profileImageUrl: String
        get() = ""
}
