/*
 * Checkout step for a basket submission that failed, with the user's login state.
 */
package app.basket2

data class BasketSubmitPlacedError(val throwable: Throwable, val isLoggedIn: Boolean) :
    CheckoutStep()
