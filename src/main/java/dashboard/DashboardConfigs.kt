package dashboard

import app.dashboard2.DashboardConfig
import app.dashboard2.DashboardConfigBuilder

/**
 * The dashboard state a screen asks for, built by the given block on a default builder.
 */
fun createDashboardConfig(block: DashboardConfigBuilder.() -> Unit): DashboardConfig =
    DashboardConfigBuilder().apply(block).build()
