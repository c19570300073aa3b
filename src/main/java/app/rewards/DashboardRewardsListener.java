/*
 * Callback interface with one method that receives the DashboardRewardsFragment instance.
 */
package app.rewards;

import com.seltatix.apps.stock.views.rewards.DashboardRewardsFragment;

public interface DashboardRewardsListener {
    void onDashboardRewardsShown(DashboardRewardsFragment fragment);
}
