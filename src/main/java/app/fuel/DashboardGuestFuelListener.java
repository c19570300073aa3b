/*
 * Callback interface whose single method is handed a DashboardGuestFuelFragment instance.
 */
package app.fuel;

import com.seltatix.apps.stock.views.fuel.DashboardGuestFuelFragment;

public interface DashboardGuestFuelListener {
    void onDashboardGuestFuelReady(DashboardGuestFuelFragment dashboardGuestFuelFragment);
}
