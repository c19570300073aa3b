/*
 * Immutable basket choices: time selection defaults to required, tip to none.
 */
package app.basket2

import app.basket3.TipData

data class BasketUserState(
  val timeSelectionRequired: Boolean = true,
  val selectedTipData: TipData? = null
)
