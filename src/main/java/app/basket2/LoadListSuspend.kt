/*
 * Fetches payment methods and returns an empty list on any failure. Cancellation is rethrown so
 * the coroutine still stops.
 */
package app.basket2

import app.date.PaymentMethod
import kotlin.coroutines.cancellation.CancellationException

suspend fun BasketViewModel.loadList(): List<PaymentMethod> {
    return try {
        paymentMethodRepository.getPaymentMethods()
    } catch (ex: CancellationException) {
        throw ex
    } catch (ex: Throwable) {
        emptyList()
    }
}
