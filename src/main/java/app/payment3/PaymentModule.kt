/*
 * Provides the payment repository and exposes that one object under both repository interfaces.
 */
package app.payment3

import app.date.GiftCardRepository
import app.date.PaymentRepository
import app.payment.p97.CreditCardStore
import com.seltatix.drabelio.sdk.p97.model.payment.P97CreditCard

class PaymentModule {
    /**
     * Builds a new instance on every call; this class caches nothing.
     */
    internal fun provideAppPaymentMethodsRepository(
        creditCardRepository: CreditCardStore<P97CreditCard>,
    ): AppPaymentMethodsRepository {
        return AppPaymentMethodsRepository(creditCardRepository)
    }

    /**
     * Returns the same object it is given, just typed as the gift-card interface.
     */
    internal fun providePaymentMethodsRepository(
        appPaymentMethodsRepository: AppPaymentMethodsRepository,
    ): GiftCardRepository {
        return appPaymentMethodsRepository
    }

    internal fun providePaymentRepository(
        appPaymentMethodsRepository: AppPaymentMethodsRepository,
    ): PaymentRepository {
        return appPaymentMethodsRepository
    }
}
