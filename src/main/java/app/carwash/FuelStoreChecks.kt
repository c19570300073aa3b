package app.carwash

/**
 * True only when fuel is enabled and outside payment is also allowed.
 */
val FuelStore.isOutsidePaymentReady: Boolean
    get() = fuelEnabled && allowOutsidePayment

/** A fuel store where the app can pay at the pump. */
fun FuelStore.hasMobilePayment(): Boolean = isOutsidePaymentReady
