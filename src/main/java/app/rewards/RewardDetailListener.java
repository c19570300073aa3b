/*
 * Callback interface with one method that receives the RewardDetailFragment instance.
 */
package app.rewards;

import com.seltatix.apps.stock.views.rewards.RewardDetailFragment;

public interface RewardDetailListener {
    void onRewardDetailShown(RewardDetailFragment fragment);
}
