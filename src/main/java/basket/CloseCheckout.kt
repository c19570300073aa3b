package basket

import app.basket2.CheckoutStep

/**
 * The checkout screen is to close and go back to the screen before it.
 */
object CloseCheckout : CheckoutStep()
