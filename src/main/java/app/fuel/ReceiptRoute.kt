package app.fuel

/** Paying with Google Pay: the fuel screen asks Google Pay for the payment data. */
object ReceiptRoute : PumpResult()
