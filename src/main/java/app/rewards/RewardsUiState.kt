package app.rewards

import app.loyalty.AppLoyaltyPurchasableOffer

/**
 * What the rewards store shows: loading until the first state arrives, no points yet, the "all"
 * tab selected.
 */
data class RewardsUiState(
    val isLoading: Boolean = true,
    val points: Int? = null,
    val allOffers: List<AppLoyaltyPurchasableOffer> = emptyList(),
    val selectedCategoryId: String = "all",
    val availableOnlyEnabled: Boolean = false
)
