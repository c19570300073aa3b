/*
 * Converts a purchasable offer into a reward list item, judging affordability against the given
 * point balance.
 */
package app.rewards

import app.loyalty.AppLoyaltyPurchasableOffer
import com.seltatix.apps.stock.views.rewards.RedeemableRewardItem

internal fun AppLoyaltyPurchasableOffer.toRedeemableRewardItem(points: Int): RedeemableRewardItem {
    val canPurchase = pointsRequiredToRedeem <= points

    return RedeemableRewardItem(
        id = id,
        title = marketingTitle?.ifBlank { null } ?: name,
        body = marketingShortDescription?.ifBlank { null } ?: description,
        date = "",
        imageUrl = redeemableImageUrl,
        points = pointsRequiredToRedeem,
        canPurchase = canPurchase,
        pointsNeeded = if (canPurchase) 0 else pointsRequiredToRedeem - points,
        type = FuelTypeParser.parse(displayCategories.firstOrNull()?.name),
        marketingTitle = marketingTitle,
        marketingShortDescription = marketingShortDescription,
        productSlug = customData.productType.orEmpty(),
        categorySlug = customData.categoryType.orEmpty()
    )
}
