package app.dashboard2

/** The dashboard config builder under the package the fuel screens import it from. */
fun createDashboardConfig(block: DashboardConfigBuilder.() -> Unit) = dashboard.createDashboardConfig(block)
