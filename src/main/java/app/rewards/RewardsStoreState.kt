/*
 * State holder that starts loading, with no points, no offers and the "all" filter.
 */
package app.rewards

import app.loyalty.AppLoyaltyPurchasedOffer

private data class RewardsStoreState(
    val loading: Boolean = true,
    val points: Int? = null,
    val allOffers: List<AppLoyaltyPurchasedOffer> = emptyList(),
    val selectedFilterId: String = "all",
    val availableOnlyMode: Boolean = false
)
