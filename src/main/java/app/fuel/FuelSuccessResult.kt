package app.fuel

/**
 * The fuel partner accepted the cancel of fuelling; message names the cancelled transaction.
 */
data class FuelSuccessResult(val message: String) : PumpResult()
