package app.basket2

/**
 * A basket or checkout call failed; the screen shows the error.
 */
data class CheckoutFailure(val throwable: Throwable) : CheckoutStep()
