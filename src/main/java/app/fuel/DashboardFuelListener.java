/*
 * Callback interface whose single method is handed a DashboardFuelFragment instance.
 */
package app.fuel;

import com.seltatix.apps.stock.views.fuel.DashboardFuelFragment;

public interface DashboardFuelListener {
    void onDashboardFuelReady(DashboardFuelFragment dashboardFuelFragment);
}
