package app.basket

/**
 * A change the user asks for on the basket screen; BasketViewModel.basketAction applies it.
 */
interface BasketAction
