package app.rewards;

import com.seltatix.apps.stock.views.rewards.RewardRedeemFragment;

/**
 * Callback interface with one method that receives the RewardRedeemFragment instance.
 */
public interface RewardRedeemListener {

    void onRewardRedeemed(RewardRedeemFragment fragment);
}
