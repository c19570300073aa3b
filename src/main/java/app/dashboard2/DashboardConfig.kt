/*
 * Immutable description of dashboard chrome: the title, the navigation icon, and whether the
 * toolbar, bottom bar and location icon appear. The defaults give an empty title and a drawer
 * icon.
 */
package app.dashboard2

data class DashboardConfig(
    val titleConfig: TitleConfig = TitleConfig.EmptyTitle,
    val navIconConfig: NavIconConfig = NavIconConfig(),
    val hasToolbar: Boolean = true,
    val hasBottomBar: Boolean = true,
    val hasLocationIcon: Boolean = false
) {

    data class NavIconConfig(
        val navIconType: NavIconType = NavIconType.DRAWER,
        val contentDescription: String = ""
    )

    sealed class TitleConfig {

        object EmptyTitle : TitleConfig()

        /**
         * Subtitle defaults to empty, so a title alone becomes Text(title, "").
         */
        data class Text(
            val title: String,
            val subTitle: String = ""
        ) : TitleConfig()
    }

    enum class NavIconType {
        DRAWER,
        BACK,
        CLOSE,
        CLOSE_DARK,
        HIDE,
    }

}
