package app.fuel

/** No fuel station in range or the pump could not be paid: the payment error is shown. */
object PaymentRoute : PumpResult()
