package com.seltatix.apps.stock.views.payments;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import app.date.CreditCardMethod;
import app.date.GiftCardPaymentMethod;
import app.date.PaymentMethod;

public enum PaymentMethodType {
    GiftCard(Reflection.getOrCreateKotlinClass(GiftCardPaymentMethod.class)),
    CreditCard(Reflection.getOrCreateKotlinClass(CreditCardMethod.class));
    /**
     * Each constant is paired with the Kotlin class of one payment method type; entries is built
     * once from values() and getEntries returns that same list on every call.
     */
    private static final EnumEntries<PaymentMethodType> entries = EnumEntriesKt.enumEntries(values());

    PaymentMethodType(KClass<? extends PaymentMethod> paymentMethodClass) {
    }

    public static EnumEntries<PaymentMethodType> getEntries() {
        return entries;
    }
}
