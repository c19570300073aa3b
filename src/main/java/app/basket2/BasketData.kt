/*
 * Holds a basket with its rewards, recommendations, tip data and checkout flags, and derives the
 * applied reward, delivery mode and store from the basket.
 */
package app.basket2

import app.basket3.TipData
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.core.api.DeliveryMode

data class BasketData(
    val basket: Basket,
    val rewards: List<Reward> = emptyList(),
    val recommendations: List<Product> = emptyList(),
    val tipData: TipData? = null,
    val canProceedToCheckout: Boolean = false,
    val canSubmitOrder: Boolean = false
    ) {
    val appliedReward: LoyaltyReward?
        get() {
            return if (basket.appliedRewards.isEmpty()) {
                null
            } else {
                // Returns the first entry in rewards whose reference matches any applied reward:
                // applied reference B with rewards A and B gives B, and no match gives null.
                rewards.find { r -> basket.appliedRewards.any { it.reference == r.reference } }
                    ?.toLoyaltyReward()
            }
        }
    val deliveryMode: DeliveryMode
        get() = basket.deliveryMode.deliveryModeType
    val store: Store
        get() = basket.store
}
