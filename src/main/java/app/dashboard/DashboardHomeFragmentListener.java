/*
 * Contract for a component that hands a DashboardHomeFragment to inject.
 */
package app.dashboard;

import com.seltatix.apps.stock.views.dashboard.DashboardHomeFragment;

public interface DashboardHomeFragmentListener {
    void inject(DashboardHomeFragment fragment);
}
