/*
 * Models a credit card payment method as either a newly entered card or a saved account, with both
 * giving the expiry, last digits and type.
 */
package com.seltatix.drabelio.sdk.p97.model.payment

sealed interface P97CreditCard : P97PaymentMethod {
    val expDate: String
    val suffix: String
    val type: String

    data class New(val inputData: P97InputCreditCard) : P97CreditCard {
        /**
         * Last four characters of the entered number; a shorter number is kept whole.
         */
        override val suffix: String = inputData.number.takeLast(4)
        /**
         * A newly entered card has no type here, so it is left empty.
         */
        override val type: String = ""
        override val expDate: String = inputData.expDate
    }

    data class Saved(
        val accountId: Long,
        override val suffix: String,
        override val type: String,
        override val expDate: String,
    ) : P97CreditCard
}
