/*
 * Helpers that classify a payment method by its runtime class and shorten a card number for
 * display.
 */
package com.seltatix.apps.stock.views.payments

import app.date.CreditCardMethod
import app.date.GiftCardPaymentMethod
import app.date.PaymentMethod

/**
 * Keeps at most the last four characters. For example, "123456" gives "3456", while a value of
 * four or fewer characters is returned unchanged.
 */
fun cardLastFour(method: CreditCardMethod): String {
    var result = method.lastFourDigits
    if (result.length > 4) {
        result = result.substring(result.length - 4, result.length)
    }
    return result
}

fun typeOf(method: PaymentMethod): PaymentMethodType {
    return resolveType(method)
}

/**
 * Any PaymentMethod subtype other than these two throws, so a new subtype needs its own branch
 * here.
 */
private fun resolveType(method: PaymentMethod): PaymentMethodType {
    return when (method) {
        is GiftCardPaymentMethod -> {
            PaymentMethodType.GiftCard
        }

        is CreditCardMethod -> {
            PaymentMethodType.CreditCard
        }

        else -> {
            throw IllegalStateException("Unknown class $method")
        }
    }
}
