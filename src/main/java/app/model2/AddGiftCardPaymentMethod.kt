/*
 * Gift card input; being a data class, equality covers all four properties.
 */
package app.model2

import app.date.StoredCardInput

data class AddGiftCardPaymentMethod(
  override val cardNumber: String,
  override val cardPin: String,
  val hasPin: Boolean,
  override val saveOnFile: Boolean
) : StoredCardInput
