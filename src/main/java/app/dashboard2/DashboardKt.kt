/*
 * Runs init on a builder with default values, then returns the built config.
 */
package app.dashboard2

fun dashboardConfig(init: DashboardConfigBuilder.() -> Unit): DashboardConfig {
    val builder = DashboardConfigBuilder()
    builder.init()
    return builder.build()
}
