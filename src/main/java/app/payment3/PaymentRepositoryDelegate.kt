package app.payment3

import app.date.PaymentMethod
import app.date.PaymentRepository
import app.paymentmethods.PaymentMethodsViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The payment methods screen's view model over the app's payment repository. A row's menu button
 * removes that method.
 */
@HiltViewModel
class PaymentRepositoryDelegate @Inject constructor(
    override val repository: PaymentRepository,
) : PaymentMethodsViewModel() {

    fun selectMethod(paymentMethod: PaymentMethod) = deletePaymentMethod(paymentMethod)
}
