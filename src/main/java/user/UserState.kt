package user

import app.location2.UserProfile
import app.option.Option
import app.session.UserSession
import app.session.UserProfileExtra

/**
 * One state of the stored user: the user (null when signed out) and the settings kept with it.
 */
data class UserState(val user: UserProfile?, val settings: UserProfileExtra?) {

    companion object {
        /** The state for a value of UserStorage.observeUserState(). */
        @JvmStatic
        fun of(option: Option): UserState {
            val user = option.value as UserProfile?
            return UserState(user, (user as? UserSession)?.userProfileExtra())
        }
    }
}
