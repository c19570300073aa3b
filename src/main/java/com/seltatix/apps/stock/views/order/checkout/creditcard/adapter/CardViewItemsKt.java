package com.seltatix.apps.stock.views.order.checkout.creditcard.adapter;

import app.basket2.CreditCardBasketPaymentMethod;
import app.basket2.GiftCardBasketPaymentMethod;
import app.basket2.GooglePayBasketPaymentMethod;
import app.basket2.PayInStoreBasketPaymentMethod;
import app.basket2.PaymentsData;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

/**
 * Turns PaymentsData into adapter rows in a fixed order: credit cards first, then Google Pay, then
 * the add-card row, then the gift cards and their add row and paying in store where the basket
 * takes them.
 */
public abstract class CardViewItemsKt {
    @NotNull
    public static final List<CardViewItem> toCardViewItems(@NotNull PaymentsData $this$toCardViewItems) {
        return buildCardViewItems($this$toCardViewItems);
    }

    private static final List<CardViewItem> buildCardViewItems(PaymentsData paymentsData) {
        List cardViewItems = new ArrayList();

        // filterIsInstance keeps the source order and drops payment methods of other types.
        Iterable invalidCreditCardMethods$iv = CollectionsKt.filterIsInstance(paymentsData.getPaymentMethods(), CreditCardBasketPaymentMethod.class);
        Collection destination$iv$iv = new ArrayList();

        for (Object element$iv$iv : invalidCreditCardMethods$iv) {
            CreditCardBasketPaymentMethod cardBasketPaymentMethod = (CreditCardBasketPaymentMethod) element$iv$iv;
            // Only cards whose isValid() is false are kept, so a valid card produces no row.
            if (!cardBasketPaymentMethod.isValid()) {
                destination$iv$iv.add(element$iv$iv);
            }
        }
        Iterable $this$mapTo$iv$iv1 = (List) destination$iv$iv;
        Iterable $this$mapTo$iv$iv = (List) destination$iv$iv;

        // The list is presized from the filtered list. collectionSizeOrDefault falls back to 10
        // only when given something that is not a Collection.
        Collection destination$iv$iv1 = new ArrayList(CollectionsKt.collectionSizeOrDefault($this$mapTo$iv$iv, 10));

        for (Object item$iv$iv : $this$mapTo$iv$iv1) {
            CreditCardBasketPaymentMethod cardBasketPaymentMethod = (CreditCardBasketPaymentMethod) item$iv$iv;
            CardViewItem.CreditCardViewItem creditCardViewItem = new CardViewItem.CreditCardViewItem(cardBasketPaymentMethod);
            destination$iv$iv1.add(creditCardViewItem);
        }
        List<CardViewItem.CreditCardViewItem> creditCardViewItems = (List) destination$iv$iv1;

        Iterable invalidGooglePayMethods$iv = CollectionsKt.filterIsInstance(paymentsData.getPaymentMethods(), GooglePayBasketPaymentMethod.class);
        destination$iv$iv1 = new ArrayList(CollectionsKt.collectionSizeOrDefault(invalidGooglePayMethods$iv, 10));

        // Every Google Pay method gets a row; there is no isValid check here.
        for (Object element$iv$iv : invalidGooglePayMethods$iv) {
            GooglePayBasketPaymentMethod basketPaymentMethod = (GooglePayBasketPaymentMethod) element$iv$iv;
            CardViewItem.GooglePayViewItem googlePayViewItem = new CardViewItem.GooglePayViewItem(basketPaymentMethod);
            destination$iv$iv1.add(googlePayViewItem);
        }
        List<CardViewItem.GooglePayViewItem> items = (List) destination$iv$iv1;
        cardViewItems.addAll(creditCardViewItems);
        cardViewItems.addAll(items);
        // This row is always appended, so the list is never empty. With no payment methods
        // there is one row; two invalid cards, one valid card and one Google Pay method give four
        // rows, before the gift-card and pay-in-store rows.
        cardViewItems.add(CardViewItem.AddCreditCardViewItem.INSTANCE);
        // Every gift card is listed, chosen or not: its row shows whether it pays a part.
        if (paymentsData.getPaymentsConfig().getHasGiftCardSupport()) {
            cardViewItems.add(CardViewItem.GiftCardsHeader.INSTANCE);
            for (GiftCardBasketPaymentMethod giftCard : CollectionsKt.filterIsInstance(paymentsData.getPaymentMethods(), GiftCardBasketPaymentMethod.class)) {
                cardViewItems.add(new CardViewItem.GiftCardViewItem(giftCard));
            }
            cardViewItems.add(CardViewItem.AddGiftCardViewItem.INSTANCE);
        }
        for (PayInStoreBasketPaymentMethod payInStore : CollectionsKt.filterIsInstance(paymentsData.getPaymentMethods(), PayInStoreBasketPaymentMethod.class)) {
            cardViewItems.add(new CardViewItem.PayInStoreViewItem(payInStore.isSelected()));
        }
        return cardViewItems;
    }
}
