package app.home

/**
 * The user changed while there is no basket: the screen has nothing to show for the basket.
 */
object BasketEmpty : ViewEvent()
