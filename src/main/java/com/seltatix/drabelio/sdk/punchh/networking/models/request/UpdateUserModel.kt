/*
 * Describes the body of a user-profile update request as an immutable data class, with each Kotlin
 * property tied to a snake_case JSON key by a Gson SerializedName annotation. Every property
 * defaults to null except the relations list, which defaults to empty and so is never null. A
 * caller therefore builds one with named arguments, setting only the fields it needs.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.request

import org.joda.time.LocalDate
import com.google.gson.annotations.SerializedName

/**
 * Some Kotlin names differ from their JSON keys: oldPassword is sent as current_password,
 * newPassword as password, and marketingPushNotifications as marketing_pn_subscription. Favourite
 * location ids and the compliance SMS flag are typed as single strings, not lists or booleans.
 */
data class UpdateUserModel(
    @SerializedName("email")
    val email: String? = null,

    @SerializedName("first_name")
    val firstName: String? = null,

    @SerializedName("last_name")
    val lastName: String? = null,

    @SerializedName("current_password")
    val oldPassword: String? = null,

    @SerializedName("password")
    val newPassword: String? = null,

    @SerializedName("password_confirmation")
    val passwordConfirmation: String? = null,

    @SerializedName("address")
    val address: String? = null,

    @SerializedName("anniversary")
    val anniversary: LocalDate? = null,

    @SerializedName("apn_token")
    val apnToken: String? = null,

    @SerializedName("avatar_remote_url")
    val avatarRemoteUrl: String? = null,

    @SerializedName("birthday")
    val birthday: LocalDate? = null,

    @SerializedName("favourite_location_ids")
    val favouriteLocationIds: String? = null,

    @SerializedName("gcm_token")
    val gcmToken: String? = null,

    @SerializedName("gender")
    val gender: String? = null,

    @SerializedName("phone")
    val phone: String? = null,

    @SerializedName("secondary_email")
    val secondaryEmail: String? = null,

    @SerializedName("send_compliance_sms")
    val sendComplianceSms: String? = null,

    @SerializedName("state")
    val state: String? = null,

    @SerializedName("zip_code")
    val zipCode: String? = null,

    @SerializedName("marketing_email_subscription")
    val marketingEmailSubscription: Boolean? = null,

    @SerializedName("marketing_pn_subscription")
    val marketingPushNotifications: Boolean? = null,

    @SerializedName("profile_field_answers")
    val profileFieldAnswers: ProfileFieldAnswers? = null,

    @SerializedName("invite_code")
    val inviteCode: String? = null,

    @SerializedName("user_relations")
    val userRelation: List<UserRelations> = emptyList(),

    @SerializedName("external_source")
    val externalSource: String? = null,

    @SerializedName("external_source_id")
    val externalSourceId: String? = null,
)
