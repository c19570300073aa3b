/*
 * Holds a user record decoded from JSON by Gson and exposes it to the app through the UserProfile
 * interface. Each @SerializedName ties a snake_case JSON key to its Kotlin property. The overrides
 * and computed properties below only read those properties; none of them changes state. Every
 * constructor parameter has a default, so Kotlin generates a no-argument constructor, and keys
 * missing from the JSON keep these defaults.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.response

import app.location2.UserProfile
import com.seltatix.drabelio.sdk.punchh.networking.models.request.ProfileFieldAnswers
import com.seltatix.drabelio.sdk.punchh.networking.models.request.UserRelations
import org.joda.time.LocalDate
import com.google.gson.annotations.SerializedName

/**
 * Absent text fields default to an empty string, absent flags default to false, and user_id
 * defaults to -1. A few fields, such as avatarRemoteUrl, fbUid and title, default to null instead.
 */
data class PunchhUser(
    @SerializedName("address") val address: String = "",
    @SerializedName("anniversary") val anniversaryDate: LocalDate? = null,
    @SerializedName("apple_signup") val appleSignup: Boolean = false,
    @SerializedName("apple_uid") val appleUid: String = "",
    @SerializedName("avatar_remote_url") val avatarRemoteUrl: String? = null,
    @SerializedName("birthday") val birthdayDate: LocalDate? = null,
    @SerializedName("city") val city: String = "",
    @SerializedName("communicable_email") val communicableEmail: String = "",
    @SerializedName("created_at") val createdAt: String = "",
    @SerializedName("email") val email: String = "",
    @SerializedName("email_verified") val emailVerified: Boolean = false,
    @SerializedName("facebook_signup") val facebookSignup: Boolean = false,
    @SerializedName("favourite_location_ids") val favouriteLocationIds: String = "",
    @SerializedName("favourite_store_numbers") val favouriteStoreNumbers: String = "",
    @SerializedName("fb_uid") val fbUid: String? = null,
    @SerializedName("first_name") @JvmField val firstName: String = "",
    @SerializedName("gender") val gender: String = "",
    @SerializedName("has_generated_fb_email") val hasGeneratedFbEmail: Boolean = false,
    @SerializedName("last_name") @JvmField val lastName: String = "",
    @SerializedName("marketing_email_subscription") val marketingEmailSubscription: Boolean = false,
    @SerializedName("marketing_pn_subscription") val marketingPnSubscription: Boolean = false,
    @SerializedName("migrate_status") val migrateStatus: Boolean = false,
    @SerializedName("passcode_configured_for_giftcards") val passcodeConfiguredForGiftcards: Boolean = false,
    @SerializedName("phone") val phone: String = "",
    @SerializedName("preferred_locale") val preferredLocale: String = "",
    @SerializedName("privacy_policy") val privacyPolicy: Boolean = false,
    @SerializedName("referral_code") val referralCode: String = "",
    @SerializedName("referral_path") val referralPath: String = "",
    @SerializedName("secondary_email") val secondaryEmail: String = "",
    @SerializedName("sms_subscription") val smsSubscription: Boolean = false,
    @SerializedName("state") val state: String = "",
    @SerializedName("superuser") val superuser: Boolean = false,
    @SerializedName("terms_and_conditions") val termsAndConditions: Boolean = false,
    @SerializedName("title") val title: String? = null,
    @SerializedName("updated_at") val updatedAt: String = "",
    @SerializedName("user_as_qrcode") val userAsQrcode: String = "",
    @SerializedName("user_code") val userCode: String = "",
    @SerializedName("user_id") val punchhUserId: Long = -1,
    @SerializedName("user_relations") val userRelations: List<UserRelations> = emptyList(),
    @SerializedName("verification_mode") val verificationMode: Any? = null,
    @SerializedName("zip_code") val zipCode: String = "",

    @SerializedName("profile_field_answers")
    val profileFieldAnswers: ProfileFieldAnswers? = null
) : UserProfile {
    // firstName and lastName are @JvmField, so Kotlin generates no getters for them. That avoids a
    // JVM signature clash with these interface methods, which return the same fields.
    override fun getFirstName(): String = firstName
    override fun getLastName(): String = lastName
    // Returns avatarRemoteUrl as is, so it is null when the JSON had no avatar. Callers must
    // handle that case.
    val profileImageUrl: String?
        get() = avatarRemoteUrl
    override fun getEmailAddress(): String = email
    // Reports only the marketing email flag; secondaryEmail and communicableEmail play no part in
    // it.
    val emailSubscription: Boolean
        get() = marketingEmailSubscription
    // Reflects marketing_pn_subscription; smsSubscription is separate and not read here.
    override fun getPushNotificationSubscription(): Boolean = marketingPnSubscription
    override fun getContactNumber(): String = phone
    // Converts the numeric id to a decimal string, so a response without user_id yields "-1"
    // rather than an empty string.
    override fun getUserId(): String = punchhUserId.toString()
    // Reads emailVerified directly, with no check against email.
    val isEmailVerified: Boolean
        get() = emailVerified
    // True only when facebook_signup was set; fbUid is not consulted.
    val isFacebookUser: Boolean
        get() = facebookSignup
}
