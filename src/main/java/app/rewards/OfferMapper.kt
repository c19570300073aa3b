package app.rewards

import app.loyalty.AppLoyaltyPurchasableOffer
import com.seltatix.apps.stock.views.rewards.RedeemableRewardItem

internal fun AppLoyaltyPurchasableOffer.toRedeemableRewardItem(points: Int): RedeemableRewardItem {
    // Having exactly the required points counts as affordable.
    val canPurchase = pointsRequiredToRedeem <= points

    return RedeemableRewardItem(
        id = id,
        title = marketingTitle?.ifBlank { null } ?: name,
        description = marketingShortDescription?.ifBlank { null } ?: description,
        price = "",
        imageUrl = redeemableImageUrl,
        pointsRequired = pointsRequiredToRedeem,
        canPurchase = canPurchase,
        pointsNeeded = if (canPurchase) 0 else pointsRequiredToRedeem - points,
        fuelType = FuelTypeParser.parse(displayCategories.firstOrNull()?.name),
        marketingTitle = marketingTitle,
        marketingShortDescription = marketingShortDescription,
        categorySlug = customData.categorySlug.orEmpty(),
        customDataType = customData.type.orEmpty()
    )
}
