/*
 * Switches for FacebookLoginManager covering profile loading and keeping the SDK session, both off
 * by default.
 */
package auth.facebook

data class FacebookManagerConfig(
    val loadUserInfo: Boolean = false,
    val keepLoggedIn: Boolean = false
)
