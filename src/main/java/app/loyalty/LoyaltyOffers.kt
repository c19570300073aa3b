/*
 * Converts loyalty API models (card offers, purchasable and purchased offer responses, and point
 * transactions) into app-side models, and adds filters and helpers over the results. Each
 * transaction becomes a history item. Its label is chosen from sourceType, its title and
 * description come from the first non-blank marketing content, and it gets a signed points string
 * and a parsed timestamp. Purchased-offer mapping takes the already mapped purchasable list and
 * matches each purchase to its source by id to fill in missing fields, so purchasable offers must
 * be mapped first. Age filtering depends only on a display category named "Offers For 21+", not on
 * the ageRestricted flag.
 */
package app.loyalty

import com.seltatix.libs.drabelio.api.models.PARCardOffer
import com.seltatix.libs.drabelio.api.models.PAROfferCustomData
import com.seltatix.libs.drabelio.api.models.ParMarketingContent
import com.seltatix.libs.drabelio.api.models.ParTransaction
import com.seltatix.libs.drabelio.api.models.PurchasableOffersResponse
import com.seltatix.libs.drabelio.api.models.PurchasedOffersResponse
import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer
import org.joda.time.format.ISODateTimeFormat
import logging.Logger

/**
 * True only when rank is exactly 4; a null rank gives false.
 */
fun AppLoyaltyOffer.isFourType(): Boolean = hasTypeFour()

fun ParTransaction.toActivity(): LoyaltyHistoryItem = buildActivity()

fun PurchasableOffersResponse.toPurchasableOffers(): List<AppLoyaltyPurchasableOffer> =
    buildPurchasableOffers()

fun PurchasedOffersResponse.toPurchasedOffers(
    purchasableOffers: List<AppLoyaltyPurchasableOffer>
): List<AppLoyaltyPurchasedOffer> = buildPurchasedOffers(purchasableOffers)

/**
 * With isFourPlus true, keeps only offers that have the "Offers For 21+" category; with false,
 * keeps only offers without it.
 */
fun List<AppLoyaltyOffer>.filterByAgeRestriction(isFourPlus: Boolean): List<AppLoyaltyOffer> =
    filter { it.hasAgeRestrictedCategory() == isFourPlus }

fun List<AppLoyaltyPurchasableOffer>.filterItemsByAgeRestriction(
    isFourPlus: Boolean
): List<AppLoyaltyPurchasableOffer> =
    filter { it.hasAgeRestrictedCategory() == isFourPlus }

/**
 * A blank or empty discountChannel falls back to ONLINE_AND_OFFLINE instead of being passed to
 * fromTypeString.
 */
val AppLoyaltyOffer.channel: ChannelAvailability
    get() = if (discountChannel.isNotBlank())
        ChannelAvailability.fromTypeString(discountChannel)
    else ChannelAvailability.ONLINE_AND_OFFLINE

// ---------- 21+ Category Helpers ----------

private fun AppLoyaltyOffer.hasAgeRestrictedCategory(): Boolean =
    displayCategories.any { it.name.isOffersFor21Plus() }

/**
 * Matches by category name only, so a category with ageRestricted true but a different name does
 * not count.
 */
private fun AppLoyaltyPurchasableOffer.hasAgeRestrictedCategory(): Boolean =
    displayCategories.any { it.name.isOffersFor21Plus() }

private fun AppLoyaltyOffer.hasTypeFour(): Boolean =
    rank != null && rank == 4

/**
 * Trims and lowercases before comparing, so "  offers for 21+ " matches; a null name yields null,
 * which never equals the literal, so it gives false.
 */
private fun String?.isOffersFor21Plus(): Boolean =
    this?.trim()?.lowercase() ==
        "Offers For 21+".lowercase()

// ---------- Date Parsing ----------

private fun parseCreatedAt(raw: String): org.joda.time.DateTime? {
    // Blank input returns null without logging; only real parse failures are logged.
    if (raw.isBlank()) return null
    return try {
        // dateTimeParser accepts ISO-8601 date-only as well as full date-time forms, with or
        // without an offset.
        ISODateTimeFormat.dateTimeParser().parseDateTime(raw)
    } catch (e: Exception) {
        // A bad timestamp gives a null date instead of failing the whole history mapping.
        Logger.error(e, "Failed to parse createdAt: $raw")
        null
    }
}

// ---------- Transaction Mapping ----------

private fun getSourceLabel(sourceType: String?, type: String?): String {
    // Matched case-insensitively; unknown types are humanized, e.g. "GIFT_CARD" becomes "GIFT
    // CARD", then "gift card", then "Gift card", and a null sourceType gives "".
    return when (sourceType?.uppercase()) {
        "OFFER_PURCHASE" -> "Reward Redeemed"
        "LOYALTY_EVENT" -> "Points Earned"
        "TRANSACTION" -> " Loyalty Award"
        "POINT_CHANGE" -> getPointChangeLabel(type)
        "COMMAND_CENTER_USER" -> "Customer Support Adjustment"
        else -> sourceType.humanize()
    }
}

/**
 * Any type other than POINT_EXPIRATION, including null, is labelled as a returned reward.
 */
private fun getPointChangeLabel(type: String?): String =
    when (type?.uppercase()) {
        "POINT_EXPIRATION" -> "Points Expired"
        else -> "Reward Returned"
    }

private fun ParTransaction.buildActivity(): LoyaltyHistoryItem {
    val title = getSourceLabel(sourceType, type)
    val productName = getTransactionTitle()
    // Prefers the offer's own marketing text, then the text of the offer it was purchased with,
    // then an empty string.
    val productDescription =
        source?.offer?.marketingContents.firstShortDescription()
            ?: source?.purchasedWith?.marketingContents.firstShortDescription()
            ?: ""

    // Only non-negative values get an explicit plus sign: 50 gives "+50 Points", 0 gives "+0
    // Points", and -20 keeps its own minus as "-20 Points".
    val points = quantity.let {
        val sign = if (it >= 0) "+" else ""
        "$sign$it Points"
    }

    return LoyaltyHistoryItem(
        title = title,
        subtitle = productName,
        shortDescription = productDescription,
        date = parseCreatedAt(createdAt),
        eventValue = points
    )
}

private fun ParTransaction.getTransactionTitle(): String {
    // This is an exact, case-sensitive match, unlike the uppercased comparison in getSourceLabel.
    if (sourceType == "TRANSACTION") return "Order Based Award"

    // Uses marketing titles first, then raw offer names. source.offer is tried before the
    // transaction's own offer.
    return source?.offer?.marketingContents.firstTitle()
        ?: source?.purchasedWith?.marketingContents.firstTitle()
        ?: source?.offer?.name
        ?: offer?.name
        ?: ""
}

// ---------- Offer Mapping ----------

fun PARCardOffer.toAppLoyaltyOffer(): AppLoyaltyOffer {
    // Removes only a trailing suffix with this exact spacing, e.g. "Free Coffee - 150 pts" becomes
    // "Free Coffee"; a suffix in the middle of the name stays.
    fun stripPointsSuffix(name: String): String =
        name.replace(Regex(""" - \d+ pts$"""), "")

    val cleanName = stripPointsSuffix(this.name)
    // Empty marketing titles and descriptions fall back to the cleaned name and description.
    // createdAtTime is the mapping time, not a server value, and every category gets ageRestricted
    // false and rank 0.
    return AppLoyaltyOffer(
        id = this.id,
        title = this.marketingContents.firstOrNull()?.title?.takeIf { it.isNotEmpty() } ?: cleanName,
        description = this.marketingContents.firstOrNull()?.shortDescription?.takeIf { it.isNotEmpty() } ?: this.description ?: "",
        previewImageUrl = this.marketingContents.firstOrNull()?.imageUrl ?: "",
        null,
        expireAt = this.expireAt,
        createdAtTime = org.joda.time.DateTime.now(),
        discountChannel = this.customData?.discountChannel ?: "",
        null,
        rank = this.customData?.rank?.toIntOrNull(),
        displayCategories = this.displayCategories.map { category ->
            LoyaltyDisplayCategory(
                id = category.id,
                name = category.name,
                ageRestricted = false,
                rank = 0
            )
        },
        marketingContents = this.marketingContents.map { content ->
            LoyaltyMarketingContent(
                "",
                title = content.title,
                shortDescription = content.shortDescription,
                "",
                imageUrl = content.imageUrl,
                "",
                ""
            )
        },
        customData = this.customData.toOfferCustomData(),
        campaign = this.campaign,
        fundingSourceName = this.fundingSourceName
    )
}

/**
 * A missing earning mechanism or point cost makes the offer cost 0 points. The offer's rank is
 * taken from its first display category, or null if there is none.
 */
private fun PurchasableOffersResponse.buildPurchasableOffers(): List<AppLoyaltyPurchasableOffer> =
    offers.map { offer ->
        val marketing = offer.marketingContents.firstOrNull()

        AppLoyaltyPurchasableOffer(
            id = offer.id,
            description = offer.description ?: "",
            name = offer.name,
            marketingTitle = marketing?.title ?: "",
            marketingShortDescription = marketing?.shortDescription ?: "",
            pointsRequiredToRedeem = (offer.earningMechanism?.pointCost ?: 0).toLong(),
            redeemableImageUrl = marketing?.imageUrl ?: "",
            displayCategories = offer.displayCategories.map { cat ->
                LoyaltyDisplayCategory(
                    id = cat.id,
                    name = cat.name,
                    ageRestricted = cat.ageRestricted,
                    rank = cat.rank
                )
            },
            rank = offer.displayCategories.firstOrNull()?.rank,
            customData = offer.customData.toOfferCustomData()
        )
    }


private fun PurchasedOffersResponse.buildPurchasedOffers(
    purchasableOffers: List<AppLoyaltyPurchasableOffer>
): List<AppLoyaltyPurchasedOffer> =
    offers.map { offer ->
        val sourceId = offer.source?.purchasedWith?.id.orEmpty()
        // Linear search for each purchased offer. A missing purchasedWith id becomes "", which
        // matches only a purchasable offer whose id is empty.
        val matchingPurchasable = purchasableOffers.firstOrNull { it.id == sourceId }

        val detail = offer.offerDetail
        // detail may be null, in which case fields below fall back to the matched purchasable
        // offer or to empty values.
        val marketing = detail?.marketingContents?.firstOrNull()

        // Precedence differs by field: name prefers detail, while description, imageUrl and
        // customData prefer the matched purchasable offer. displayCategories come only from the
        // match and are empty without one.
        AppLoyaltyPurchasedOffer(
            offerId = detail?.id.orEmpty(),
            sourceId = sourceId,
            id = detail?.id ?: offer.id,
            name = detail?.name ?: matchingPurchasable?.marketingTitle.orEmpty(),
            description = matchingPurchasable?.description
                ?: detail?.description.orEmpty(),
            imageUrl = matchingPurchasable?.redeemableImageUrl
                ?: marketing?.imageUrl.orEmpty(),
            terms = marketing?.terms.orEmpty(),
            isReturnable = offer.source?.purchasedWith
                ?.earningMechanism
                ?.offerIsReturnable ?: false,
            displayCategories = matchingPurchasable?.displayCategories.orEmpty(),
            customData = matchingPurchasable?.customData
                ?: detail?.customData.toOfferCustomData(),
            stackable = detail?.stackable,
            presentationType = detail?.presentationType,
            pointCost = offer.source?.purchasedWith
                ?.earningMechanism
                ?.pointCost ?: 0
        )
    }

// ---------- Custom Data ----------

fun PAROfferCustomData?.toOfferCustomData(): OfferCustomData =
    if (this == null) OfferCustomData()
    else OfferCustomData(
        discount = discount,
        rank = rank?.toIntOrNull() ?: 0,
        washType = washType,
        productType = productType,
        categoryType = categoryType,
        tobacco = tobacco
    )

// ---------- AppLoyaltyOffer Helpers ----------

val List<AppLoyaltyOffer>.offerTier: UserStatus
    get() = when {
        // Checked in order, so a list holding both DISCOUNT_25 and DISCOUNT_5 offers yields
        // Welcome.
        any { it.hasAnyCategory(OfferCategory.DISCOUNT_25) } -> UserStatus.Welcome
        any { it.hasAnyCategory(OfferCategory.DISCOUNT_5) } -> UserStatus.Member
        else -> UserStatus.None
    }

// ---------- Formatting Helpers ----------

private fun String?.humanize(): String =
    this?.replace("_", " ")?.lowercase()?.replaceFirstChar { it.uppercase() } ?: ""

/**
 * Skips entries whose title is null or blank instead of taking the first entry; a null or empty
 * list gives null so the caller's ?: chain moves on.
 */
private fun List<ParMarketingContent>?.firstTitle(): String? =
    this?.firstOrNull { !it.title.isNullOrBlank() }?.title

/**
 * Same rule as firstTitle, applied to shortDescription.
 */
private fun List<ParMarketingContent>?.firstShortDescription(): String? =
    this?.firstOrNull { !it.shortDescription.isNullOrBlank() }?.shortDescription
