/*
 * Fetches the payment results from the repository and returns an empty list if that call throws
 * anything.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import hg.PaymentResult

internal suspend fun BasketViewModel.loadPaymentResults(): List<PaymentResult> = try {
    paymentMethodRepository.fetchPaymentResults()
} catch (error: Throwable) {
    emptyList()
}
