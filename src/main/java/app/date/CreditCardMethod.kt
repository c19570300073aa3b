/*
 * A card payment method exposing its last four digits and expiry date.
 */
package app.date

import java.time.LocalDate

interface CreditCardMethod : PaymentMethod {
    val lastFourDigits: String
    val expiryDate: LocalDate
}
