package app.fuel

/**
 * Fuelling settled: the screen moves on to the confirmation (receipt) of this transaction.
 */
data class NavigateToConfirmationResult(val transactionId: String) : PumpResult()
