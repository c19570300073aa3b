package app.basket2

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct

/**
 * Lowering a line below one asks the user to confirm its removal.
 */
data class RemoveProduct(val product: BasketProduct) : CheckoutStep()
