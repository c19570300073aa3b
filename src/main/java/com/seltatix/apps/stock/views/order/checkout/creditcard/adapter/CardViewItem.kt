/*
 * Models the rows of a card-selection list as one sealed hierarchy: singleton objects for fixed
 * rows such as headers and add-actions, and classes wrapping a payment method or a selection flag.
 * The companion maps an integer index to a subclass, and subclassIndex maps an item back, so an
 * index taken from an item resolves to that item's own class.
 */
package com.seltatix.apps.stock.views.order.checkout.creditcard.adapter

import app.basket2.CreditCardBasketPaymentMethod
import app.basket2.GiftCardBasketPaymentMethod
import app.basket2.GooglePayBasketPaymentMethod
import kotlin.reflect.KClass

sealed class CardViewItem {
    companion object SubclassLookup {
        /**
         * Reads the same sealedSubclasses list that subclassIndex searches, so the two agree on
         * positions; an index outside the list, such as -1, throws IndexOutOfBoundsException.
         */
        fun getSubclass(index: Int): KClass<out CardViewItem> = CardViewItem::class.sealedSubclasses[index]
    }

    // Position of this item's class among CardViewItem's sealed subclasses
    fun subclassIndex(): Int = CardViewItem::class.sealedSubclasses.indexOf(this::class)

    object AddCardSpaceViewItem : CardViewItem()
    object AddCreditCardViewItem : CardViewItem()

    object AddGiftCardViewItem : CardViewItem()

    class PayInStoreViewItem(selected: Boolean) : CardViewItem() {
        val payInStore: Boolean = selected
    }

    class GiftCardViewItem(method: GiftCardBasketPaymentMethod) : CardViewItem() {
        val giftCard: GiftCardBasketPaymentMethod? = method
    }

    object AddPaymentMethodViewItem : CardViewItem()
    class GooglePayViewItem(val paymentMethod: GooglePayBasketPaymentMethod) : CardViewItem()

    class CreditCardViewItem(val paymentMethod: CreditCardBasketPaymentMethod) : CardViewItem()

    object CreditCardsHeader : CardViewItem()
    object GiftCardsHeader : CardViewItem()

}
