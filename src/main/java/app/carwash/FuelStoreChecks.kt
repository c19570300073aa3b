package app.carwash

/**
 * True only when fuel is enabled and outside payment is also allowed.
 */
val FuelStore.isOutsidePaymentReady: Boolean
    get() = fuelEnabled && allowOutsidePayment
