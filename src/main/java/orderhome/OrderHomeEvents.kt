package orderhome

/** The order page's events (DashboardOrderFragment) under the view model's names, app.dashboard. */
typealias NavigateToMenu = app.dashboard.DashboardStateA
typealias NavigateToStoreSearch = app.dashboard.DashboardStateB
typealias RequestLocation = app.dashboard.DashboardStateC
typealias StoreSelected = app.dashboard.StoreLoadedState

/** A started order that goes on to the menu (StartOrderViewModel's NavigateToMenu). */
typealias MenuNavEvent = app.dashboard.DashboardStateF
