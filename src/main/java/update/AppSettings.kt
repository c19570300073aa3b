package update

import app.session.UserProfileExtra

/**
 * The settings of the signed-in user, set on every user state; null when signed out.
 */
object AppSettings {

    @Volatile
    @JvmStatic
    var current: UserProfileExtra? = null
        private set

    @JvmStatic
    fun update(settings: UserProfileExtra?) {
        current = settings
    }
}
