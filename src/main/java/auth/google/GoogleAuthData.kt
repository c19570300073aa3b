/*
 * Holds a non-null access token and the Google account's email and names, any of which may be
 * null.
 */
package auth.google

data class GoogleAuthData(
    val accessToken: String,
    val email: String?,
    val givenName: String?,
    val familyName: String?
)
