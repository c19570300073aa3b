/*
 * Maps raw category text to OfferCategory, ignoring case and outer spaces; null gives UNKNOWN, and
 * other text goes untrimmed to fromText.
 */
package app.rewards

import app.loyalty.OfferCategory
import java.util.Locale

internal object FuelTypeParser {
    fun parse(raw: String?): OfferCategory = when (
        raw?.trim()?.lowercase(Locale.ROOT)
    ) {
        null -> OfferCategory.UNKNOWN
        "fuel" -> OfferCategory.FUEL
        "wash" -> OfferCategory.WASH
        "food" -> OfferCategory.FOOD
        "dash_cash", "dashcash" -> OfferCategory.DASHCASH
        else -> OfferCategory.fromText(raw)
    }
}
