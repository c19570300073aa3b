/*
 * Converts loyalty, payment-card and wash-code models into the app's Reward, CreditCard and
 * AppWashCode types, classifies checkout errors, and manages the checkout payment list. The list
 * logic works on read-only CheckoutParcel lists. select builds a new list with the tapped method's
 * selection applied. applyTotals then sorts a copy by sortRank and writes the basket total and tip
 * into the mutable amount and tip fields of the gift cards and credit card in it. sortedWith keeps
 * the same element objects, so those amounts also show in the returned list, whose order is
 * unchanged.
 */
package app.basket2

import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.BillingScheme
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import com.seltatix.apps.stock.AppWashCode
import com.seltatix.libs.drabelio.api.models.DrabeLioOrderWash
import com.seltatix.libs.drabelio.error.DrabeLioNumException
import com.seltatix.drabelio.feature.loyalty.repository.AppLoyaltyOffer
import com.seltatix.drabelio.sdk.p97.model.payment.P97CreditCard
import com.seltatix.olosdk.Services.BasketService
import app.common.DateUtils
import app.logging.Logger
import app.loyalty.AppLoyaltyPurchasableOffer
import app.loyalty.AppLoyaltyPurchasedOffer
import app.loyalty.OfferCustomData
import app.numbers.DoubleUtils
import java.time.ZonedDateTime
import java.time.format.DateTimeParseException
import kotlin.math.min

/**
 * Prefers the marketing title and short description, falling back to name and description when
 * they are null or blank. The category comes from the first display category's name, or from null
 * when there is none. The offer id serves as both rewardId and reference.
 */
fun AppLoyaltyPurchasableOffer.toPurchasableReward(): Reward {
    val categoryType = RewardCategory.parseCategory(
        displayCategories.firstOrNull()?.name
    )

    return Reward(
        title = marketingTitle.takeIf { !it.isNullOrBlank() } ?: name,
        description = marketingShortDescription.takeIf { !it.isNullOrBlank() } ?: description,
        rewardId = id,
        imageUrl = redeemableImageUrl,
        metaData = metaData,
        type = RewardType.PURCHASABLE_REWARD,
        category = categoryType,
        points = pointsRequiredToRedeem.toInt(),
        reference = id,
        customData = customData
    )
}

/**
 * Unlike the purchasable mapping, reference and subtitle both take sourceId, isFeatured mirrors
 * isReturnable, metaData is dropped and a null name becomes an empty title.
 */
fun AppLoyaltyPurchasedOffer.toPurchasedReward(): Reward {
    val categoryType = RewardCategory.parseCategory(
        displayCategories.firstOrNull()?.name
    )

    return Reward(
        title = name ?: "",
        description = description,
        rewardId = id,
        imageUrl = imageUrl,
        metaData = null,
        type = RewardType.PURCHASED_REWARD,
        category = categoryType,
        points = pointCost,
        reference = sourceId,
        isFeatured = isReturnable,
        subtitle = sourceId,
        customData = customData
    )
}

/**
 * Core SDK rewards carry no points and no display category, so category is parsed from null and
 * customData is a fresh OfferCustomData; isActive comes from the caller.
 */
fun LoyaltyReward.toOfferReward(isActive: Boolean = false): Reward {
    return Reward(
        title = name,
        description = description,
        rewardId = rewardId.toString(),
        imageUrl = imageUrl,
        metaData = metaData,
        type = RewardType.OFFER,
        category = RewardCategory.parseCategory(null),
        points = 0,
        reference = reference,
        isActive = isActive,
        customData = OfferCustomData(),
    )
}

fun AppLoyaltyOffer.toLoyaltyOfferReward(isActive: Boolean = false): Reward {
    // Only the first marketing content is read; its title and short description win over the
    // offer's own when present and not blank.
    val marketContent = marketingContents.firstOrNull()
    return Reward(
        title = marketContent?.title.takeIf { !it.isNullOrBlank() } ?: title,
        description = marketContent?.shortDescription.takeIf { !it.isNullOrBlank() } ?: description,
        rewardId = id,
        imageUrl = previewImageUrl,
        metaData = metaData,
        type = RewardType.OFFER,
        category = RewardCategory.parseCategory(displayCategories.firstOrNull()?.name),
        points = 0,
        reference = id,
        isActive = isActive,
        customData = customData
    )
}

/**
 * Copies type, expiry, account id and suffix into a new CreditCard; amount and tip are left
 * untouched here.
 */
fun P97CreditCard.Saved.toPaymentCard(): CreditCard {
    val paymentCard = CreditCard()
    paymentCard.cardType = type
    paymentCard.expiration = expDate
    paymentCard.accountId = accountId
    paymentCard.cardSuffix = suffix
    return paymentCard
}

/**
 * Determines available payment configuration based on a list of BillingScheme
 * */
internal fun List<BillingScheme>.billingSchemeFlags(): PaymentsConfig {
    // Each flag is true when any scheme has the matching BasketService type; AVS is read only from
    // the first credit-card scheme and is false when there is none.
    return PaymentsConfig(
        hasPayInStore = hasBillingScheme(BasketService.payInStoreType),
        hasCreditCardSupport = hasBillingScheme(BasketService.creditCardType),
        hasGiftCardSupport = hasBillingScheme(BasketService.giftCardType),
        isAvsRequired = firstOrNull { it.type == BasketService.creditCardType }?.supportsfulladdressverification ?: false
    )
}

private const val CONCURRENT_ORDER_DETECTED_MESSAGE = "This order has already been placed"

/**
 * A DrabeLioNumException matches on error number 209 or on the concurrent-order message. A
 * DrabeLioException matches on the message alone. Any other throwable gives false, as does a null
 * message without that number.
 */
fun Throwable.isOrderAlreadyPlaced(): Boolean {
    return when (this) {
        is DrabeLioNumException ->
            errorNum == 209 || message?.contains(CONCURRENT_ORDER_DETECTED_MESSAGE) == true

        is DrabeLioException ->
            message?.contains(CONCURRENT_ORDER_DETECTED_MESSAGE) == true

        else -> false
    }
}

/**
 * Case-sensitive substring check on the message; a throwable without a message is never treated as
 * a prepaid-transaction error.
 */
fun Throwable.isPrepaidTransactionError(): Boolean {
    return message?.contains("prepaidtransactionid") ?: false
}

/**
 * Marks a single preferred payment method:
 * credit card -> Google Pay -> pay in store.
 */
private fun List<CheckoutParcel>.markSingleSelectedMethod(): List<CheckoutParcel> {
    // Only the first entry of each kind is considered, and entries of lower priority are left as
    // they are rather than cleared.
    val card = firstOrNull { it is CreditCardBasketPaymentMethod }
    val googlePay = firstOrNull { it is GooglePayBasketPaymentMethod }
    val payInStore = firstOrNull { it is PayInStoreBasketPaymentMethod }

    return when {
        card != null ->
            map {
                if (it == card) (it as CreditCardBasketPaymentMethod).copy(isSelected = true)
                else it
            }

        googlePay != null ->
            map {
                if (it == googlePay) (it as GooglePayBasketPaymentMethod).copy(isSelected = true)
                else it
            }

        payInStore != null ->
            map {
                if (it == payInStore) (it as PayInStoreBasketPaymentMethod).copy(isSelected = true)
                else it
            }

        else -> this
    }
}

/**
 * Highest rank first, so the order is non-new gift cards, new gift cards, non-new credit cards,
 * new credit cards, pay in store, then Google Pay. sortedWith is stable, so entries of equal rank
 * keep their relative order.
 */
private fun List<CheckoutParcel>.sortByRank(basket: Basket): List<CheckoutParcel> {
    return sortedWith(
        compareByDescending { it.sortRank() }
    )
}

/**
 * Spreads the basket total and tip over the valid gift cards first,
 * then puts the remainder on the first valid credit card.
 */
private fun List<CheckoutParcel>.applyBasketAmountsToPayments(basket: Basket): List<CheckoutParcel> {
    // Zeroes every card's amount and tip first, so running this again after a selection change
    // does not add to amounts left from the previous run.
    forEach { paymentMethod ->
        when (paymentMethod) {
            is CreditCardBasketPaymentMethod -> {
                paymentMethod.creditCard.amount = 0.0
                paymentMethod.creditCard.tip = 0.0
            }
            is GiftCardBasketPaymentMethod -> {
                paymentMethod.storeValueCard.amount = 0.0
                paymentMethod.storeValueCard.tip = 0.0
            }
            else -> {}
        }
    }

    // total and tip are the running remainders still to be paid; gift cards consume them before
    // any credit card.
    var total = basket.total
    var tip = basket.tip

    // Gift cards are taken in list order, which after sortByRank puts non-new cards before new
    // ones; invalid cards keep the zeroes set above.
    filterIsInstance<GiftCardBasketPaymentMethod>().forEach { giftCardMethod ->
        if (!giftCardMethod.isValid) return@forEach

        if (DoubleUtils.isGreaterThan(total) && DoubleUtils.isGreaterThan(giftCardMethod.storeValueCard.balance)) {
            // Example: total 30 and balance 20 put 20 on this card and leave 10 for the next one.
            // The unrounded amount is subtracted from total, while the stored amount is rounded to
            // two decimals.
            val amountToPay = min(total, giftCardMethod.storeValueCard.balance)
            total -= amountToPay
            giftCardMethod.storeValueCard.amount = DateUtils.roundTwoDecimals(amountToPay)
        }

        // Tip is taken only from the balance left after this card's share of the total, and is
        // then added into amount, so amount is the full charge. When the checks pass, balance 20,
        // share 12 and tip 5 give tip 5 and amount 17.
        val remainingBalance = giftCardMethod.storeValueCard.balance - giftCardMethod.storeValueCard.amount
        if (DoubleUtils.isGreaterOrEqual(total) && DoubleUtils.isGreaterThan(tip) && DoubleUtils.isGreaterThan(remainingBalance)) {
            val tipAmount = min(tip, remainingBalance)
            tip -= tipAmount
            giftCardMethod.storeValueCard.tip = DateUtils.roundTwoDecimals(tipAmount)
            giftCardMethod.storeValueCard.amount += giftCardMethod.storeValueCard.tip
        }
    }

    // Only the first valid credit card takes the rest; in sortByRank's order a non-new card comes
    // before a new one, and any further cards stay at zero.
    val applicableCard = filterIsInstance<CreditCardBasketPaymentMethod>()
        .firstOrNull { it.isValid }

    if (applicableCard != null) {
        // Whatever total and tip remain after the gift cards land here, with tip again added into
        // amount: 10 left and tip 5 make amount 15 and tip 5. With no valid card the remainder is
        // not assigned.
        if (DoubleUtils.isGreaterThan(total)) {
            applicableCard.creditCard.amount = DateUtils.roundTwoDecimals(total)
        }
        if (DoubleUtils.isGreaterThan(tip)) {
            applicableCard.creditCard.tip = DateUtils.roundTwoDecimals(tip)
            applicableCard.creditCard.amount += applicableCard.creditCard.tip
        }
    }

    // Returns the same list; the result lies in the mutated card objects, which is why applyTotals
    // can drop the sorted copy.
    return this
}

private fun List<CheckoutParcel>.copySelectionState(previous: List<CheckoutParcel>): List<CheckoutParcel> {
    // Selection comes from whether the same-kind entry in previous is valid, not from whether it
    // was selected. Validity is not compared in the lookup because allowInvalid defaults to true,
    // and an entry with no match ends up unselected.
    return map { payment ->
        val matched = previous.findMatchingMethod(payment)
        val shouldBeSelected = matched?.isValid == true

        // The when has no else, so a new CheckoutParcel kind needs a branch here, as in select and
        // findMatchingMethod.
        when (payment) {
            is CreditCardBasketPaymentMethod -> payment.copy(isSelected = shouldBeSelected)
            is GooglePayBasketPaymentMethod -> payment.copy(isSelected = shouldBeSelected)
            is GiftCardBasketPaymentMethod -> payment.copy(isSelected = shouldBeSelected)
            is PayInStoreBasketPaymentMethod -> payment.copy(isSelected = shouldBeSelected)
        }
    }
}

/**
 * Gift cards and pay in store keep their state; select chains this with clearPayInStoreSelection
 * when a card or Google Pay is tapped.
 */
private fun List<CheckoutParcel>.clearCardAndGooglePaySelection(): List<CheckoutParcel> {
    return map { payment ->
        when (payment) {
            is CreditCardBasketPaymentMethod -> payment.copy(isSelected = false)
            is GooglePayBasketPaymentMethod -> payment.copy(isSelected = false)
            else -> payment
        }
    }
}

private fun List<CheckoutParcel>.clearPayInStoreSelection(): List<CheckoutParcel> {
    return map { payment ->
        when (payment) {
            is PayInStoreBasketPaymentMethod -> payment.copy(isSelected = false)
            else -> payment
        }
    }
}

/**
 * Finds the entry of the same kind as [method]; unless [allowInvalid] is set,
 * its validity has to match as well.
 */
private fun List<CheckoutParcel>.findMatchingMethod(
    method: CheckoutParcel,
    allowInvalid: Boolean = true,
): CheckoutParcel? {
    // Credit and gift cards match on the wrapped card and isNew; Google Pay and pay in store match
    // on kind alone, so the first such entry is returned. Null when no entry matches.
    return when (method) {
        is CreditCardBasketPaymentMethod -> firstOrNull { candidate ->
            candidate is CreditCardBasketPaymentMethod &&
                    method.creditCard == candidate.creditCard &&
                    method.isNew == candidate.isNew &&
                    (allowInvalid || method.isValid == candidate.isValid)
        }

        is GooglePayBasketPaymentMethod -> firstOrNull { candidate ->
            candidate is GooglePayBasketPaymentMethod && (allowInvalid || method.isValid == candidate.isValid)
        }

        is GiftCardBasketPaymentMethod -> firstOrNull { candidate ->
            candidate is GiftCardBasketPaymentMethod &&
                    method.storeValueCard == candidate.storeValueCard &&
                    method.isNew == candidate.isNew &&
                    (allowInvalid || method.isValid == candidate.isValid)
        }

        is PayInStoreBasketPaymentMethod -> firstOrNull { candidate ->
            candidate is PayInStoreBasketPaymentMethod && (allowInvalid || method.isValid == candidate.isValid)
        }
    }
}

private fun Basket.storeSupportsTips(): Boolean {
    // A basket without a store counts as not supporting tips.
    return store?.isSupportsTips ?: false
}

private fun List<BillingScheme>.hasBillingScheme(type: String): Boolean {
    return any { it.type == type }
}

/**
 * Spreads [basket]'s total over the chosen methods as sortAndApplyTotals does (in place); the list
 * keeps its order, so the chosen card still leads the checkout's payment view.
 */
fun List<CheckoutParcel>.applyTotals(basket: Basket): List<CheckoutParcel> = also { sortAndApplyTotals(basket) }

/**
 * The choice once [method] is tapped: a gift card is switched on or off beside the others; paying
 * in store takes the place of a card or Google Pay, and a card or Google Pay that of the other
 * cards, Google Pay and paying in store. The basket's total is then spread over the choice.
 */
fun List<CheckoutParcel>.select(method: CheckoutParcel, basket: Basket): List<CheckoutParcel> {
    // The index is taken in this list and stays valid because the clear helpers map element by
    // element. If nothing matches, indexOf(null) gives -1, so the clearing still happens but
    // nothing is switched on.
    val index = indexOf(findMatchingMethod(method))
    val others = when (method) {
        is GiftCardBasketPaymentMethod -> this
        is PayInStoreBasketPaymentMethod -> clearCardAndGooglePaySelection()
        else -> clearCardAndGooglePaySelection().clearPayInStoreSelection()
    }
    // Example: with a saved card selected, tapping pay in store unselects the card and Google Pay,
    // selects pay in store and leaves gift cards as they were. Tapping the same gift card twice
    // turns it on, then off.
    return others.mapIndexed { i, payment ->
        if (i != index) payment else when (payment) {
            is GiftCardBasketPaymentMethod -> payment.copy(isSelected = !payment.isSelected)
            is CreditCardBasketPaymentMethod -> payment.copy(isSelected = true)
            is GooglePayBasketPaymentMethod -> payment.copy(isSelected = true)
            is PayInStoreBasketPaymentMethod -> payment.copy(isSelected = true)
        }
    }.applyTotals(basket)
}

private fun List<CheckoutParcel>.sortAndApplyTotals(basket: Basket): List<CheckoutParcel> {
    // Sorting only sets the order in which amounts are handed out: gift cards before credit cards,
    // non-new before new.
    val sorted = sortByRank(basket)
    return sorted.applyBasketAmountsToPayments(basket)
}

/**
 * Display rank of a payment method; Google Pay has no rank.
 */
private fun CheckoutParcel.sortRank(): Int {
    // Higher rank sorts first; Google Pay falls to -1 through the else and so always ends last.
    return when (this) {
        is PayInStoreBasketPaymentMethod -> 0
        is CreditCardBasketPaymentMethod -> if (isNew) 1 else 2
        is GiftCardBasketPaymentMethod -> if (isNew) 3 else 4
        else -> -1
    }
}

fun DrabeLioOrderWash.toAppWashCode(): AppWashCode {
    // Parses an ISO-8601 zoned date-time and keeps only its local date and time, dropping the
    // zone; a null date stays null.
    val expirationLocalDate = try {
        expirationDate?.let {
            ZonedDateTime.parse(it).toLocalDateTime()
        }
    } catch (e: DateTimeParseException) {
        // An unparsable date is logged and treated as no expiry instead of failing the conversion;
        // a missing type or code becomes an empty string.
        Logger.e(e)
        null
    }
    return AppWashCode(
        description = washType ?: "",
        code = washCode ?: "",
        expiryDate = expirationLocalDate
    )
}
