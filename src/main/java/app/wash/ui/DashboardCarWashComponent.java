package app.wash.ui;

import com.seltatix.apps.stock.views.wash.DashboardCarWashFragment;

/**
 * Injects the dashboard's car-wash page; implemented by the fragment component.
 */
public interface DashboardCarWashComponent {
    void injectDashboardCarWashFragment(DashboardCarWashFragment dashboardCarWashFragment);
}
