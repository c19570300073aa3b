/*
 * Checkout step with the basket a transfer produced; by default the time is unchanged and nothing
 * is left out.
 */
package app.basket2

import com.seltatix.DrabeLioCoreSDK.Models.Basket

data class BasketTransferCompleteEvent(
    val newBasket: Basket,
    val timeChanged: Boolean = false,
    val notTransferredProducts: List<String> = emptyList()
) : CheckoutStep()
