/*
 * Contract for a component that hands a DashboardOrderFragment to inject.
 */
package app.dashboard;

import com.seltatix.apps.stock.views.dashboard.DashboardOrderFragment;

public interface DashboardOrderFragmentListener {
    void inject(DashboardOrderFragment fragment);
}
