package app.fuel

import androidx.lifecycle.SavedStateHandle

/**
 * The fuel confirmation (receipt) screen's argument: the transaction it shows, as
 * FuelInstructionsDirections.toFuelConfirmation hands it on.
 */
class FuelDiscountState(val transactionId: String) {
    companion object {
        /**
         * Throws IllegalArgumentException when the argument is missing or null.
         */
        @JvmStatic
        fun fromSavedState(savedStateHandle: SavedStateHandle): FuelDiscountState {
            val transactionId = savedStateHandle.get<String>("transactionId")
                ?: throw IllegalArgumentException("Required argument \"transactionId\" is missing")
            return FuelDiscountState(transactionId)
        }
    }
}
