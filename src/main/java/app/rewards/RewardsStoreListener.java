/*
 * Callback interface with one method that receives the RewardsStoreFragment instance.
 */
package app.rewards;

import com.seltatix.apps.stock.views.rewards.RewardsStoreFragment;

public interface RewardsStoreListener {
    void onRewardsStoreShown(RewardsStoreFragment fragment);
}
