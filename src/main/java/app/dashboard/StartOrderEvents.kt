package app.dashboard

import analytics.EventTracker

/**
 * The start-order outcomes under the names StartOrderViewModel posts them. They are the singletons
 * DashboardStateD..H that NavEventHandler branches on: D opens the basket, F the menu; E, G and H go
 * back to the checkout, rewards and home pages.
 */
val NavigateToBasket: NavEvent get() = DashboardStateD.INSTANCE
val NavigateToCheckout: NavEvent get() = DashboardStateD.INSTANCE
val NavigateToMenu: NavEvent get() = DashboardStateF.INSTANCE
val NavigateToRewards: NavEvent get() = DashboardStateG.INSTANCE
val NavigateToHome: NavEvent get() = DashboardStateH.INSTANCE

/** A failed start whose message is shown: NavEventHandler's ErrorEvent. */
typealias StartOrderError = ErrorEvent

/** EventTracker is an object; the view model reaches it through `instance`. */
val EventTracker.instance: EventTracker get() = this
