/*
 * Builds the request body for updating a user. The companion's create takes each editable profile
 * field as an optional named argument and wraps them in an UpdateUserModel. Gson writes that model
 * under "user", next to the client id under "client". Callers pass only the fields they change.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.request

import org.joda.time.LocalDate
import com.google.gson.annotations.SerializedName

/**
 * The clientId property is written under the JSON key "client", so renaming the property does not
 * change the payload.
 */
data class UpdateUserRequest(
    @SerializedName("client")
    val clientId: String?,
    @SerializedName("user")
    val user: UpdateUserModel
) {

    companion object {
        /**
         * Every argument defaults to null except userRelation, which defaults to an empty list, so
         * the built model never receives a null relation list.
         */
        fun create(
            clientId: String? = null,
            email: String? = null,
            firstName: String? = null,
            lastName: String? = null,
            passwordConfirmation: String? = null,
            address: String? = null,
            anniversary: LocalDate? = null,
            apnToken: String? = null,
            avatarRemoteUrl: String? = null,
            birthday: LocalDate? = null,
            currentPassword: String? = null,
            newPassword: String? = null,
            favouriteLocationIds: String? = null,
            marketingEmailSubscription: Boolean? = null,
            marketingPushNotifications: Boolean? = null,
            gcmToken: String? = null,
            gender: String? = null,
            phone: String? = null,
            secondaryEmail: String? = null,
            sendComplianceSms: String? = null,
            state: String? = null,
            zipCode: String? = null,
            profileFieldAnswers: ProfileFieldAnswers? = null,
            inviteCode: String? = null,
            userRelation: List<UserRelations> = emptyList(),
            externalSource: String? = null,
            externalSourceId: String? = null
        ): UpdateUserRequest {
            // UpdateUserModel takes positional arguments whose order differs from this function's
            // parameters: currentPassword and newPassword come before passwordConfirmation, and
            // the marketing flags come after zipCode. Any change to that constructor's parameter
            // order must be matched here, or values land in the wrong fields.
            return UpdateUserRequest(
                clientId = clientId,
                user = UpdateUserModel(
                    email,
                    firstName,
                    lastName,
                    currentPassword,
                    newPassword,
                    passwordConfirmation,
                    address,
                    anniversary,
                    apnToken,
                    avatarRemoteUrl,
                    birthday,
                    favouriteLocationIds,
                    gcmToken,
                    gender,
                    phone,
                    secondaryEmail,
                    sendComplianceSms,
                    state,
                    zipCode,
                    marketingEmailSubscription,
                    marketingPushNotifications,
                    profileFieldAnswers,
                    inviteCode,
                    userRelation,
                    externalSource,
                    externalSourceId
                )
            )
        }
    }
}
