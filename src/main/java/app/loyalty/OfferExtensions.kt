/*
 * Derives display and grouping attributes for AppLoyaltyOffer. Category and product type prefer
 * the customData field and fall back to a metaData entry found by getSlugValue. Tier comes from
 * keywords in washType. offerGroup combines display category names with hasAnyCategory.
 * formattedExpiryDate converts expireAt to the device time zone and formats it with the shared
 * DateFormatHolder pattern.
 */
package app.loyalty

import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer
import java.time.Instant
import java.time.ZoneId
import java.time.ZonedDateTime

val AppLoyaltyOffer.category: String
    get() = customData.categoryType?.takeIf { it.isNotBlank() } ?: getSlugValue("category")

val AppLoyaltyOffer.productType: String
    get() = customData.productType?.takeIf { it.isNotBlank() } ?: getSlugValue("product")

val AppLoyaltyOffer.tier: LoyaltyTier
    get() = parseTier((customData.washType))

val AppLoyaltyPurchasableOffer.tier: LoyaltyTier
    get() = parseTier(customData.washType)

/**
 * Keywords are checked in the order best, boost, basic, so "Best Wash" gives BEST. Null input
 * becomes "", which gives NONE.
 */
private fun parseTier(input: String?): LoyaltyTier {
    val sanitized = input?.trim()?.lowercase() ?: ""
    return when {
        sanitized.contains("best") -> LoyaltyTier.BEST
        sanitized.contains("boost") -> LoyaltyTier.BOOST
        sanitized.contains("basic") -> LoyaltyTier.BASIC
        else -> LoyaltyTier.NONE
    }
}


// metaData holds comma-separated "key=value" entries; returns the value of the first entry mentioning slugType
fun AppLoyaltyOffer.getSlugValue(slugType: String): String {
    // For example, metaData "category=fuel,product=gas" with slugType "product" gives "gas". An
    // entry without "=" gives "". Because contains can match anywhere in the entry, a match inside
    // a value also counts.
    return metaData
        ?.split(',')
        ?.find { it.contains(slugType) }
        ?.split("=")
        ?.takeIf { it.size > 1 }
        ?.get(1) ?: ""
}

val AppLoyaltyOffer.offerGroup: ServiceType
    get() {
        val hasFood = this.displayCategories.any {
            it.name.equals("Food", ignoreCase = true)
        } || this.hasAnyCategory(OfferCategory.FOOD)
        val hasDashCash = this.hasAnyCategory(OfferCategory.DASHCASH)
        val hasWash = this.hasAnyCategory(OfferCategory.WASH)
        // Food or dashcash takes priority, so an offer with both food and wash is grouped as
        // FOOD_DASHCASH.
        return when {
            hasFood || hasDashCash -> ServiceType.FOOD_DASHCASH
            hasWash -> ServiceType.WASH
            else -> ServiceType.NONE
        }
    }

fun AppLoyaltyOffer.hasAnyCategory(vararg input: OfferCategory): Boolean {
    return input.any {
        // Substring match on the offer's category (customData's category type, else metaData's
        // category slug) with spaces removed and lowercased. No category gives false.
        category.replace(" ", "").lowercase().contains(it.value)
    }
}



val AppLoyaltyOffer.formattedExpiryDate: String?
    get() = this.expireAt?.takeIf { it.isNotBlank() }?.let {
        // A blank expireAt returns null. So does text that Instant.parse rejects, because the
        // exception is caught.
        try {
            // Converts the parsed instant to the device's default time zone, not UTC, before
            // formatting.
            val utcDateTime = ZonedDateTime.ofInstant(
                Instant.parse(it),
                ZoneId.systemDefault()
            )
            utcDateTime.format(DateFormatHolder.formatter)
        } catch (e: Exception) {
            null
        }
    }
