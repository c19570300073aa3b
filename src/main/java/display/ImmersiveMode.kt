package display

import android.app.Activity
import app.base.applyImmersiveMode
import app.dashboard2.DashboardConfig
import com.seltatix.apps.stock.views.dashboard.DashboardHost

/**
 * The loading dialog as app.base.applyImmersiveMode; when not loading, the dashboard's toolbar and
 * bottom bar are shown or hidden as asked.
 */
fun applyImmersiveMode(
    activity: Activity,
    isLoading: Boolean = false,
    hideStatusBar: Boolean = false,
    showToolBar: Boolean = true,
    showBottomBar: Boolean = true
) {
    activity.applyImmersiveMode(isLoading, hideStatusBar)
    if (!isLoading) {
        (activity as? DashboardHost)?.updateState(DashboardConfig(hasToolbar = showToolBar, hasBottomBar = showBottomBar))
    }
}
