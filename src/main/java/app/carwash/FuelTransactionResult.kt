package app.carwash

/**
 * A pay-at-the-pump transaction's receipt: its id, the car wash bought with it (if any) and the
 * store it ran at.
 */
data class FuelTransactionResult(
    val transactionId: String,
    val carWash: FuelCarWash?,
    val storeNumber: String,
)
