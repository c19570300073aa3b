package com.seltatix.drabelio.sdk.punchh.networking.models.response

import app.location2.UserProfile
import com.seltatix.drabelio.sdk.punchh.networking.models.request.ProfileFieldAnswers
import com.seltatix.drabelio.sdk.punchh.networking.models.request.UserRelations
import org.joda.time.LocalDate
import json.JsonKey

/**
 * Every field except the nullable ones has a non-null default, so a partly filled instance still
 * satisfies UserProfile. Absent strings read as "" and absent flags as false.
 */
data class PunchhUser(
    @JsonKey("address") val address: String = "",
    @JsonKey("anniversary") val anniversaryDate: LocalDate? = null,
    @JsonKey("apple_signup") val appleSignup: Boolean = false,
    @JsonKey("apple_uid") val appleUid: String = "",
    @JsonKey("avatar_remote_url") val avatarRemoteUrl: String? = null,
    @JsonKey("birthday") override val birthdayDate: LocalDate? = null,
    @JsonKey("city") val city: String = "",
    @JsonKey("communicable_email") val communicableEmail: String = "",
    @JsonKey("created_at") val createdAt: String = "",
    @JsonKey("email") val email: String = "",
    @JsonKey("email_verified") val emailVerified: Boolean = false,
    @JsonKey("facebook_signup") val facebookSignup: Boolean = false,
    @JsonKey("favourite_location_ids") val favouriteLocationIds: String = "",
    @JsonKey("favourite_store_numbers") val favouriteStoreNumbers: String = "",
    @JsonKey("fb_uid") val fbUid: String? = null,
    @JsonKey("first_name") override val firstName: String = "",
    @JsonKey("gender") val gender: String = "",
    @JsonKey("has_generated_fb_email") val hasGeneratedFbEmail: Boolean = false,
    @JsonKey("last_name") override val lastName: String = "",
    @JsonKey("marketing_email_subscription") val marketingEmailSubscription: Boolean = false,
    @JsonKey("marketing_pn_subscription") val marketingPnSubscription: Boolean = false,
    @JsonKey("migrate_status") val migrateStatus: Boolean = false,
    @JsonKey("passcode_configured_for_giftcards") val passcodeConfiguredForGiftcards: Boolean = false,
    @JsonKey("phone") val phone: String = "",
    @JsonKey("preferred_locale") val preferredLocale: String = "",
    @JsonKey("privacy_policy") val privacyPolicy: Boolean = false,
    @JsonKey("referral_code") val referralCode: String = "",
    @JsonKey("referral_path") val referralPath: String = "",
    @JsonKey("secondary_email") val secondaryEmail: String = "",
    @JsonKey("sms_subscription") override val smsSubscription: Boolean = false,
    @JsonKey("state") val state: String = "",
    @JsonKey("superuser") val superuser: Boolean = false,
    @JsonKey("terms_and_conditions") val termsAndConditions: Boolean = false,
    @JsonKey("title") val title: String? = null,
    @JsonKey("updated_at") val updatedAt: String = "",
    @JsonKey("user_as_qrcode") val userAsQrcode: String = "",
    @JsonKey("user_code") val userCode: String = "",
    @JsonKey("user_id") val punchhUserId: Long = -1,
    @JsonKey("user_relations") val userRelations: List<UserRelations> = emptyList(),
    @JsonKey("verification_mode") val verificationMode: Any? = null,
    @JsonKey("zip_code") override val zipCode: String = "",

    @JsonKey("profile_field_answers")
    val profileFieldAnswers: ProfileFieldAnswers? = null
) : UserProfile {
    // This can be null, since avatarRemoteUrl defaults to null.
    override val profileImageUrl: String?
        get() = avatarRemoteUrl
    override val emailAddress: String
        get() = email
    // The profile's email opt-in is the marketing email flag, not communicableEmail or
    // secondaryEmail.
    override val emailSubscription: Boolean
        get() = marketingEmailSubscription
    // The push opt-in comes from marketing_pn_subscription. It is false unless that flag is set.
    override val pushNotificationSubscription: Boolean
        get() = marketingPnSubscription
    // This is "" when no phone is set, never null.
    override val contactNumber: String
        get() = phone
    // The numeric Punchh id is exposed as text, so 12345 becomes "12345". When punchhUserId keeps
    // its default of -1, callers get "-1" rather than an empty or null id.
    override val userId: String
        get() = punchhUserId.toString()
    override val isEmailVerified: Boolean
        get() = emailVerified
    override val isFacebookUser: Boolean
        get() = facebookSignup
}
