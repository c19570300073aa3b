/*
 * Holds optional extra profile attributes for a user session, filled by UserResponse.toUserModel;
 * every field is nullable, so missing values stay null.
 */
package app.session

import java.time.LocalDate

data class UserProfileExtra(
    val pushOptIn: Boolean?,
    val emailOptIn: Boolean?,
    val smsOptIn: Boolean?,
    val tobaccoOptIn: Boolean?,
    val eaivVerified: Boolean?,
    val favoriteStorePunchhId: Long?,
    val favoriteStoreNumber: String?,
    val userAsQrCode: String?,
    val createdAt: LocalDate?,
    val referralCode: String?,
    val externalSourceId: String?
)
