package app.device

/**
 * The app's name, version name and build number as they appear in the user agent.
 */
data class AppInfo(
    val appName: String,
    val appVersionName: String,
    val appBuildNumber: String
)
