package app.home

/**
 * Opens the product with the given name on the menu.
 */
data class ShowProductByName(val productName: String) : ViewEvent()
