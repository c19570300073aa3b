package app.order;

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward;

import org.json.JSONObject;

/**
 * A loyalty reward as a basket or a qualifying-rewards response lists it. Every key is optional:
 * a missing id reads as 0, missing texts as null.
 */
public class AppliedReward {
    public long rewardId;
    public String reference;
    public String externalReference;
    public String label;
    public String description;
    public String imageUrl;

    public AppliedReward(JSONObject json) {
        rewardId = json.optLong("rewardid");
        reference = optString(json, "reference");
        externalReference = optString(json, "externalreference");
        label = optString(json, "label");
        description = optString(json, "description");
        imageUrl = optString(json, "imageurl");
    }

    public LoyaltyReward getReward() {
        LoyaltyReward reward = new LoyaltyReward();
        reward.setRewardId(rewardId);
        reward.setReference(reference);
        reward.setExternalReference(externalReference);
        reward.setName(label);
        reward.setDescription(description);
        reward.setImageUrl(imageUrl);
        return reward;
    }

    private static String optString(JSONObject json, String key) {
        return json.isNull(key) ? null : json.optString(key);
    }
}
