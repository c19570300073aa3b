/*
 * Callback interface with one method that receives the RewardProgramFragment instance.
 */
package app.rewards;

import com.seltatix.apps.stock.views.rewards.RewardProgramFragment;

public interface RewardProgramListener {
    void onProgramSelected(RewardProgramFragment fragment);
}
