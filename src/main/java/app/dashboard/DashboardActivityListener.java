/*
 * Contract for a component that hands a DashboardActivity to inject.
 */
package app.dashboard;

import com.seltatix.apps.stock.views.dashboard.DashboardActivity;

public interface DashboardActivityListener {
    void inject(DashboardActivity activity);
}
