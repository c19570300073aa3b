package app.dashboard2

/**
 * A screen that hosts dashboard pages and takes the config a page applies when it starts.
 */
interface DashboardView {
    fun updateState(config: DashboardConfig)
}
