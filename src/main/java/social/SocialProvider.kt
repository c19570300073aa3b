package social

/** The sign-in providers the account screens offer buttons for. */
enum class SocialProvider {
    Google,
    Facebook,
    Apple
}
