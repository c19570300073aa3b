/*
 * A user-entered gift card payment method that exposes its balance and, as suffix, the card
 * number's last four characters.
 */
package giftcard.ui

import app.date.GiftCardPaymentMethod

data class NewGiftCardPaymentMethod(
    private val cardNumber: String,
    private val cardPin: String,
    override val balance: Double,
    private val saveOnfile: Boolean
) : GiftCardPaymentMethod {
    override val suffix: String
        get() = cardNumber.takeLast(4)
}
