/*
 * Holds the Api, Navigation and Analytics instances that init assigns; each getter reads a
 * lateinit field, so access before init throws UninitializedPropertyAccessException.
 */
package app.analytics

import app.services.Analytics
import app.services.Api
import app.services.Navigation

object ServiceLocator {
    private lateinit var _navigation: Navigation
    private lateinit var _api: Api
    private lateinit var _analytics: Analytics

    @JvmStatic
    val api: Api
        get() = _api

    @JvmStatic
    val navigation: Navigation
        get() = _navigation

    @JvmStatic
    val analytics: Analytics
        get() = _analytics

    @JvmStatic
    fun init(api: Api, navigation: Navigation, analytics: Analytics) {
        _api = api
        _navigation = navigation
        _analytics = analytics
    }
}
