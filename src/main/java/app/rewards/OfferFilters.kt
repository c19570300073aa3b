/*
 * Splits purchased offers: hidden ones are dropped for display, or turned into Discount entries
 * when they carry a positive FUEL discount.
 */
package app.rewards

import app.basket2.toPurchasedReward
import app.loyalty.AppLoyaltyPurchasedOffer
import com.seltatix.DrabeLioCoreSDK.Models.Discount

internal fun List<AppLoyaltyPurchasedOffer>.toFuelDiscounts(): List<Discount> {
    val fuelOffersIds = mutableSetOf<String>()
    return asSequence()
        .filter { it.isHidden && it.customData.discount > 0.0 && it.customData.productType.equals("FUEL", true) }
        .filter { if (it.stackable == false) fuelOffersIds.add(it.offerId.ifBlank { null } ?: it.id) else true }
        .map { Discount(it.customData.discount, it.name ?: "") }
        .toList()
}

internal fun List<AppLoyaltyPurchasedOffer>.withoutHidden() = filterNot { it.isHidden }

internal fun List<AppLoyaltyPurchasedOffer>.toDisplayItems() = withoutHidden().map { it.toPurchasedReward() }

internal val AppLoyaltyPurchasedOffer.isHidden: Boolean
    get() = presentationType.equals("HIDDEN", true)
