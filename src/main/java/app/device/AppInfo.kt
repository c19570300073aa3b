package app.device

/**
 * The app's name, version name and build number as the user agent reports them.
 */
data class AppInfo(
    val appName: String,
    val appVersionName: String,
    val appBuildNumber: String
)
