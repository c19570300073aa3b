package login

import loginconfig.LoginAnalytics
import loginconfig.LoginDependencies
import loginconfig.LoginNavigator

/**
 * Holds what the application set up for the login feature. init runs once from
 * Application.onCreate; a later init replaces the earlier set.
 */
object LoginModule {
    lateinit var dependencies: LoginDependencies
        private set
    lateinit var navigator: LoginNavigator
        private set
    lateinit var analytics: LoginAnalytics
        private set

    @JvmStatic
    fun init(dependencies: LoginDependencies, navigator: LoginNavigator, analytics: LoginAnalytics) {
        this.dependencies = dependencies
        this.navigator = navigator
        this.analytics = analytics
    }
}
