/*
 * Card entry model that derives the last four digits and an expiry date from its raw fields;
 * avsFields takes no part in equality, hashing or the string form.
 */
package app.model2

import app.date.CreditCardMethod
import java.time.LocalDate

class AddCreditCardPaymentMethod(
  val cardNumber: String,
  private val expirationMonth: Int,
  private val expirationYear: Int,
  val cvvCode: String,
  val zipCode: String,
  // Accepted but not kept; it always counts as null
  @Suppress("UNUSED_PARAMETER") avsFields: SerializableModel?
) : CreditCardMethod {

  /**
   * Numbers shorter than four characters come back whole.
   */
  override val lastFourDigits: String
    get() = cardNumber.takeLast(4)

  /**
   * Keeps today's day of month, which LocalDate clamps: on a 31st, month 2 and year 2025 give 28
   * February 2025; a month outside 1 to 12 throws DateTimeException.
   */
  override val expiryDate: LocalDate
    get() = LocalDate.now()
      .withMonth(expirationMonth)
      .withYear(expirationYear)

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddCreditCardPaymentMethod) return false
    return cardNumber == other.cardNumber &&
      expirationMonth == other.expirationMonth &&
      expirationYear == other.expirationYear &&
      cvvCode == other.cvvCode &&
      zipCode == other.zipCode
  }

  override fun hashCode(): Int =
    ((((cardNumber.hashCode() * 31 + expirationMonth) * 31 + expirationYear) * 31 + cvvCode.hashCode()) * 31 +
      zipCode.hashCode()) * 31

  override fun toString(): String =
    "AddCreditCardPaymentMethod(cardNumber=" + cardNumber + ", expirationMonth=" + expirationMonth +
      ", expirationYear=" + expirationYear + ", cvvCode=" + cvvCode + ", zipCode=" + zipCode +
      ", avsFields=" + null + ")"
}
