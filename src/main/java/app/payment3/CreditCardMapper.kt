/*
 * Converts a card the user entered into the new-card form the credit-card store takes, copying
 * number, CVV and ZIP code and formatting the expiry date.
 */
package app.payment3

import app.model2.AddCreditCardPaymentMethod
import com.seltatix.drabelio.sdk.p97.model.payment.P97CreditCard
import com.seltatix.drabelio.sdk.p97.model.payment.P97InputCreditCard
import java.time.format.DateTimeFormatter
import java.util.Locale

internal fun AddCreditCardPaymentMethod.toP97CreditCard(): P97CreditCard = P97CreditCard.New(
    object : P97InputCreditCard {
        override val cvvCode = this@toP97CreditCard.cvvCode
        override val expDate: String = this@toP97CreditCard.expiryDate
            .format(DateTimeFormatter.ofPattern("MMyyyy", Locale.ENGLISH))
        override val name: String? = null
        override val number = this@toP97CreditCard.cardNumber
        override val zipCode = this@toP97CreditCard.zipCode
    }
)
