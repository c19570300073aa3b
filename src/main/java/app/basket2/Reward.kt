/*
 * Holds a loyalty offer's display text, image, type, category, points and flags, and converts it
 * to the SDK's LoyaltyReward for calls that need that model.
 */
package app.basket2

import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import app.loyalty.OfferCustomData

class Reward(
    val title: String,
    val description: String,
    val rewardId: String,
    val imageUrl: String,
    val metaData: String?,
    val type: RewardType,
    val category: RewardCategory,
    val points: Int,
    var reference: String = "",
    val isActive: Boolean = false,
    val isFeatured: Boolean = false,
    val subtitle: String? = null,
    val customData: OfferCustomData
) {
    /**
     * Copies only metadata, title, description, image URL and reference, and always sets the SDK
     * reward id to 0L.
     */
    fun toLoyaltyReward() =
        LoyaltyReward().apply {
            setMetaData(this@Reward.metaData)
            setName(this@Reward.title)
            setDescription(this@Reward.description)
            setImageUrl(this@Reward.imageUrl)
            setReference(this@Reward.reference)
            setRewardId(0L)
        }
}
