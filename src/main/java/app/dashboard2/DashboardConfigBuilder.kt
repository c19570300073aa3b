/*
 * Collects dashboard settings in mutable fields that start from the same defaults as
 * DashboardConfig, and turns them into an immutable DashboardConfig on build. The with* methods
 * return the builder so calls can chain; setHasBottomBar returns Unit and does not chain. Each
 * call overwrites the earlier value, so the last call wins, for example a back icon followed by a
 * close icon ends as CLOSE.
 */
package app.dashboard2

import app.dashboard2.DashboardConfig.NavIconConfig
import app.dashboard2.DashboardConfig.NavIconType
import app.dashboard2.DashboardConfig.TitleConfig

class DashboardConfigBuilder(
    private var titleConfig: TitleConfig = TitleConfig.EmptyTitle,
    private var navIconConfig: NavIconConfig = NavIconConfig(),
    private var hasToolbar: Boolean = true,
    private var hasBottomBar: Boolean = true,
    private var hasLocationIcon: Boolean = false
) {

    /**
     * Can be called more than once; each call copies the current field values into a new config,
     * so later setter calls do not change configs already built.
     */
    fun build(): DashboardConfig {

        return DashboardConfig(
            titleConfig, navIconConfig, hasToolbar, hasBottomBar, hasLocationIcon
        )
    }

    fun setHasBottomBar(hasBottomBar: Boolean) {
        this.hasBottomBar = hasBottomBar
    }

    /** Back to the default: the bottom bar shown. */
    fun setDefaultHasBottomBar() = setHasBottomBar(true)

    fun withBackIcon(contentDescription: String = ""): DashboardConfigBuilder {

        navIconConfig = NavIconConfig(
            navIconType = NavIconType.BACK,
            contentDescription = contentDescription
        )

        return this
    }

    fun withCloseIcon(contentDescription: String = ""): DashboardConfigBuilder {

        navIconConfig = NavIconConfig(
            navIconType = NavIconType.CLOSE,
            contentDescription = contentDescription
        )

        return this
    }

    fun withTitle(title: String): DashboardConfigBuilder {
        // Also clears any earlier subtitle back to empty.
        titleConfig = TitleConfig.Text(title)
        return this
    }

    fun withTitleAndSubtitle(title: String, subTitle: String): DashboardConfigBuilder {
        titleConfig = TitleConfig.Text(title, subTitle)
        return this
    }
}
