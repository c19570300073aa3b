/*
 * Callbacks for user session events, each defaulting to a no-op, plus a ready-made empty
 * implementation.
 */
package app.useraction

interface UserActionListener {
    fun onUserSignIn(userId: String) {}
    fun onUserSignOut(userId: String) {}
    fun onUserResumed(userId: String) {}
    fun onUserRemoved(userId: String) {}

    object NoOpUserActionListener: UserActionListener
}
