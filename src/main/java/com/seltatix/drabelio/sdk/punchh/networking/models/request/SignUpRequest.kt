/*
 * Builds the sign-up payload with two top-level keys, client and user, where every profile field
 * sits inside a SignUpUser under the user key. Callers go through the companion's create, which
 * takes flat parameters and assembles the nested object. The JSON names of the individual user
 * fields are therefore set by SignUpUser's own annotations, not here.
 */
package com.seltatix.drabelio.sdk.punchh.networking.models.request

import com.google.gson.annotations.SerializedName

/**
 * client is nullable because create forwards clientId exactly as it is given.
 */
data class SignUpRequest(
    @SerializedName("client")
    val client: String?,
    @SerializedName("user")
    val user: SignUpUser
) {
    companion object {
        /**
         * Five values are required and non-null: email, first name, last name, password and its
         * confirmation; create passes both password strings through without comparing them. Every
         * other parameter defaults to null, so a call that names only phone = "555" yields a user
         * whose other optional fields are all null. The Boolean? flags keep null apart from false.
         */
        fun create(clientId: String?, email: String,
                   firstName: String,
                   lastName: String,
                   password: String,
                   passwordConfirmation: String,
                   address: String? = null,
                   anniversary: String? = null,
                   apnToken: String? = null,
                   birthday: String? = null,
                   city: String? = null,
                   externalSource: String? = null,
                   externalSourceId: String? = null,
                   favouriteLocationIds: String? = null,
                   gcmToken: String? = null,
                   gender: String? = null,
                   inviteCode: String? = null,
                   marketingEmailSubscription: Boolean? = null,
                   marketingPnSubscription: Boolean? = null,
                   phone: String? = null,
                   secondaryEmail: String? = null,
                   sendComplianceSms: String? = null,
                   signupChannel: String? = null,
                   state: String? = null,
                   termsAndConditions: Boolean? = null,
                   zipCode: String? = null,
                   profileFieldAnswers: ProfileFieldAnswers? = null
        ) = SignUpRequest(
            clientId,
            SignUpUser(
                email = email,
                firstName = firstName,
                lastName = lastName,
                password = password,
                passwordConfirmation = passwordConfirmation,
                address = address,
                anniversary = anniversary,
                apnToken = apnToken,
                birthday = birthday,
                city = city,
                externalSource = externalSource,
                externalSourceId = externalSourceId,
                favouriteLocationIds = favouriteLocationIds,
                gcmToken = gcmToken,
                gender = gender,
                inviteCode = inviteCode,
                marketingEmailSubscription = marketingEmailSubscription,
                marketingPnSubscription = marketingPnSubscription,
                phone = phone,
                secondaryEmail = secondaryEmail,
                sendComplianceSms = sendComplianceSms,
                signupChannel = signupChannel,
                state = state,
                termsAndConditions = termsAndConditions,
                zipCode = zipCode,
                profileFieldAnswers = profileFieldAnswers
            )
        )
    }
}
