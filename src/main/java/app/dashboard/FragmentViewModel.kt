/*
 * Binds a DashboardLifecycleObserver to a fragment, always with a default-constructed
 * DashboardConfig.
 */
package app.dashboard

import androidx.fragment.app.Fragment
import app.dashboard2.DashboardConfig
import app.dashboard2.DashboardLifecycleObserver

class FragmentViewModel(
    fragment: Fragment
):DashboardLifecycleObserver(
    fragment = fragment,
    dashboardConfig = DashboardConfig()
)
