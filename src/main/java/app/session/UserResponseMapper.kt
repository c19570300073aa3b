/*
 * Converts a UserResponse into a UserSession, copying identity fields directly and packing opt-in,
 * store and account details into a UserProfileExtra.
 */
package app.session

import com.seltatix.libs.drabelio.api.models.UserResponse

/**
 * A null pushNotificationSubscription throws NullPointerException through !!; favouriteLocationIds
 * feeds both store fields, giving a number only when the whole text parses, so "42" gives 42 and
 * anything else gives null.
 */
fun UserResponse.toUserModel() =
    UserSession(
        userId = userId,
        firstName = firstName,
        lastName = lastName,
        emailAddress = emailAddress,
        contactNumber = contactNumber,
        birthday = birthdayNew,
        isFacebookSignup = isFacebookSignUp,
        profileExtra = let { r ->
            UserProfileExtra(
                pushOptIn = r.pushNotificationSubscription!!,
                emailOptIn = r.optIn,
                smsOptIn = r.smsOptIn,
                tobaccoOptIn = r.tobaccoOptIn,
                eaivVerified = r.eaivVerified,
                favoriteStorePunchhId = r.favouriteLocationIds.toLongOrNull(),
                favoriteStoreNumber = r.favouriteLocationIds,
                userAsQrCode = r.phone,
                createdAt = r.createdAt?.toLocalDate(),
                referralCode = r.referralCode,
                externalSourceId = r.externalSourceId
            )
        }
    )
