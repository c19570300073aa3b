/*
 * Pushes a fixed dashboard configuration to the fragment's host activity each time the observed
 * lifecycle reaches ON_START, so the chrome is applied again whenever the fragment restarts.
 * Activities that are not a DashboardHost are skipped.
 */
package app.dashboard2

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import app.logging.Logger
import com.seltatix.apps.stock.views.dashboard.DashboardHost

open class DashboardLifecycleObserver(
    private val fragment: Fragment,
    private var dashboardConfig: DashboardConfig
) : LifecycleObserver {

    /**
     * Activities that are not a DashboardHost, or a null activity, get no update.
     */
    private fun updateState(config: DashboardConfig) {
        Logger.log("updateState($fragment, $config)")
        (fragment.activity as? DashboardHost)?.updateState(config)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() = updateState(dashboardConfig)
}
