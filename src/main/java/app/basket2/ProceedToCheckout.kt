/*
 * A checkout step carrying the basket and user state needed to continue to checkout.
 */
package app.basket2

import com.seltatix.DrabeLioCoreSDK.Models.Basket

data class  ProceedToCheckout(val basket: Basket, val userState: BasketUserState) : CheckoutStep()
