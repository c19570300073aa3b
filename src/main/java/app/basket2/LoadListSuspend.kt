package app.basket2

import app.date.PaymentMethod

/**
 * Any failure gives an empty list, the same as having no saved methods.
 */
suspend fun BasketViewModel.loadList(): List<PaymentMethod> {
    return try {
        paymentMethodRepository.getPaymentMethods()
    } catch (ex: Throwable) {
        emptyList()
    }
}
