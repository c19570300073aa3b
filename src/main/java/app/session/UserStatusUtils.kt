package app.session

import app.location2.UserProfile

/**
 * Checks if the profile is a logged-in user session that has opted in.
 */
fun isOptedIn(userProfile: UserProfile?): Boolean {
    // Null or any non-session profile counts as not opted in.
    val session = userProfile as? UserSession ?: return false

    // A null opt-in counts as false.
    return session.isLoggedIn() && (session.getOptIn() == true)
}
