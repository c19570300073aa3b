package app.session

import app.location2.UserProfile
import java.time.LocalDate

/**
 * The signed-in user, kept as the one row of the `user` table (UserDaoImpl). An empty userId is
 * the signed-out session.
 */
data class UserSession(
    @JvmField val userId: String,
    @JvmField val firstName: String,
    @JvmField val lastName: String,
    @JvmField val emailAddress: String,
    @JvmField val contactNumber: String?,
    val birthday: LocalDate?,
    val isFacebookSignup: Boolean,
    val profileExtra: UserProfileExtra?
) : UserProfile {

    override fun getUserId(): String = userId

    override fun getFirstName(): String = firstName

    override fun getLastName(): String = lastName

    override fun getEmailAddress(): String = emailAddress

    override fun getContactNumber(): String? = contactNumber

    override fun getPushNotificationSubscription(): Boolean? = profileExtra?.pushOptIn

    fun userProfileExtra(): UserProfileExtra? = profileExtra

    fun isEmpty(): Boolean = userId.isEmpty()

    fun isLoggedIn(): Boolean = !isEmpty()

    fun getOptIn(): Boolean? = profileExtra?.emailOptIn

    val isAgeVerified: Boolean
        get() = profileExtra?.tobaccoOptIn == true

    val isEaivVerified: Boolean
        get() = profileExtra?.eaivVerified == true

    companion object {
        @JvmStatic
        fun empty(): UserSession = UserSession("", "", "", "", null, null, false, null)
    }
}
