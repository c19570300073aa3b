/*
 * Expiry checks against today's date; a card that expires today still counts as not expired.
 */
package app.date

import java.time.LocalDate

fun CreditCardMethod.isExpired(): Boolean = this.expiryDate.isBefore(LocalDate.now())

/**
 * Soon means an expiry date from today through today+29; for example, today+30 is not soon.
 */
fun CreditCardMethod.isExpiringSoon() = !this.isExpired() && this.expiryDate.isBefore(LocalDate.now().plusDays(30))
