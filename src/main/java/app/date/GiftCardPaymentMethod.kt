/*
 * A gift card payment method; its display name is fixed unless an implementation overrides it.
 */
package app.date

interface GiftCardPaymentMethod : PaymentMethod {
    val balance: Double
    val suffix: String

    fun displayName(): String = "Gift Card"
}
