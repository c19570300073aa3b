/*
 * A closed set of analytics screens, each carrying a route string. Being sealed lets a when over
 * it be exhaustive, and being Serializable lets it be passed in a Bundle.
 */
package app.model

import java.io.Serializable

sealed class AnalyticsScreen(val route: String): Serializable{
    object HomeScreen: AnalyticsScreen("homescreen")
    object FuelScreen: AnalyticsScreen("fuel")
    object LoyaltyScreen: AnalyticsScreen("loyalty")
    object CheckoutScreen: AnalyticsScreen("checkout")
    object UnknownScreen: AnalyticsScreen("unknown")
    object LocationSelectScreen: AnalyticsScreen("location_select")
    object HamburgerMenuScreen: AnalyticsScreen("hamburger_menu")
}
