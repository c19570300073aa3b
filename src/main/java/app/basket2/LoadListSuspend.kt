package app.basket2

/**
 * Any failure gives an empty list, the same as having no saved methods.
 */
suspend fun BasketViewModel.loadList(): List<PaymentMethod2> {
    return try {
        paymentMethodRepository.getPaymentMethods()
    } catch (ex: Throwable) {
        emptyList()
    }
}
