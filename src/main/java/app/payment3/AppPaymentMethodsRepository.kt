/*
 * Adapts a store of saved credit cards to the payment and gift-card repository contracts.
 * Credit-card calls go to the injected store, and saved cards come back wrapped in the nested
 * sealed type so callers see one payment-method model. Gift-card balance lookups go to the basket
 * manager singleton on the IO dispatcher. Operations on a type a method does not handle either
 * throw or return 0L.
 */
package app.payment3

import app.date.CreditCardMethod
import app.date.GiftCardRepository
import app.date.PaymentMethod
import app.date.PaymentRepository
import app.date.StoredCardInput
import app.model2.AddCreditCardPaymentMethod
import app.ordering.BasketManager
import app.payment.p97.CreditCardStore
import com.seltatix.DrabeLioCoreSDK.Models.StoreValueCard
import com.seltatix.drabelio.sdk.p97.model.payment.P97CreditCard
import kotlinx.coroutines.Dispatchers
import giftcard.ui.NewGiftCardPaymentMethod
import java.time.LocalDate
import java.time.ZonedDateTime
import kotlinx.coroutines.withContext

internal class AppPaymentMethodsRepository(
    private val creditCardRepository: CreditCardStore<P97CreditCard>,
) : PaymentRepository, GiftCardRepository {

    companion object {
        /**
         * Compares after lowercasing, so "P97Token" and "P97TOKEN" both match the literal.
         */
        private fun String.isP97Token() = this.lowercase() == "p97token"
    }

    override suspend fun delete(paymentMethod: PaymentMethod) {
        // Only the wrapped saved-card type can be deleted; any other method makes error() throw
        // IllegalStateException.
        when (paymentMethod) {
            is AppPaymentMethod.CreditCardPaymentMethod -> {
                creditCardRepository.deleteCard(paymentMethod.creditCard)
            }

            else -> error("This payment method($paymentMethod) can not be deleted.")
        }
    }

    override suspend fun fetchCardBalance(storedCard: StoredCardInput): NewGiftCardPaymentMethod {
        // The basket manager call runs on the IO dispatcher, not on the caller's thread.
        return withContext(Dispatchers.IO) {
            val serviceManager = BasketManager.getInstance()
            val storeValueCard = StoreValueCard().apply {
                cardNumber = storedCard.cardNumber
                cardPin = storedCard.cardPin
            }
            // Only the balance comes from the result; card number, PIN and save flag are copied
            // from the input.
            val result = serviceManager.applyStoreValueCard(storeValueCard)
            NewGiftCardPaymentMethod(
                cardNumber = storedCard.cardNumber,
                cardPin = storedCard.cardPin,
                balance = result.balance,
                saveOnfile = storedCard.saveOnFile
            )
        }
    }

    override suspend fun getPaymentMethods(): List<AppPaymentMethod> {
        val creditCards: List<P97CreditCard.Saved> =
            creditCardRepository.getPaymentMethods { it.isP97Token() }.mapNotNull { it as? P97CreditCard.Saved }
        return creditCards.map { AppPaymentMethod.CreditCardPaymentMethod(it) }
    }

    override suspend fun addCreditCard(
        paymentMethod: PaymentMethod,
        lat: Double,
        lon: Double,
        zipCode: String,
    ): Long {

        // Other payment-method types return 0L and never reach the store.
        return when(paymentMethod) {
            is AddCreditCardPaymentMethod -> {
                creditCardRepository.addCard(paymentMethod.toP97CreditCard(), lat, lon, zipCode)
            }
            else -> 0L
        }
    }

    sealed class AppPaymentMethod : PaymentMethod {
        class CreditCardPaymentMethod(val creditCard: P97CreditCard.Saved) : AppPaymentMethod(),
            CreditCardMethod {
            /**
             * Equality and hashCode both depend only on the wrapped card, so they stay consistent.
             */
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is CreditCardPaymentMethod) return false

                if (creditCard != other.creditCard) return false

                return true
            }

            override fun hashCode(): Int {
                return creditCard.hashCode()
            }

            override val lastFourDigits get() = creditCard.suffix
            override val expiryDate: LocalDate
                get() = ZonedDateTime.parse(creditCard.expDate).toLocalDate()

            override fun toString(): String {
                return "AppCreditCardPaymentMethod(creditCard=$creditCard)"
            }
        }
    }
}
