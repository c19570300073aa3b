package loginconfig

import app.model.AnalyticsScreen
import app.model.LoginMethod

/**
 * Sign-in funnel events the login feature reports: where it was started from and how.
 */
interface LoginAnalytics {
    fun onAuthStarted(authFrom: AnalyticsScreen)

    fun onAuthMethodSelected(authMethod: LoginMethod)

    fun onAuthCompleted(authFrom: AnalyticsScreen)
}
