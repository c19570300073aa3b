/*
 * A state transformer that copies the given basket into the UI state. It reads userStatus,
 * hasProducts and the pay-request flag from the view model at the moment it is invoked, not when
 * it is constructed.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import com.seltatix.DrabeLioCoreSDK.Models.Basket
import md.BasketUiState

internal class WithBasketState(
    private val basket: Basket,
    private val model: BasketViewModel
) : (BasketUiState) -> BasketUiState {

    override fun invoke(it: BasketUiState): BasketUiState {
        // Both basket and hasProducts use the constructor's basket, which can differ from the
        // model's own basket.
        return it.copy(
            basket = this@WithBasketState.basket,
            userStatus = model.userState.status,
            hasProducts = model.hasProductsFor(this@WithBasketState.basket),
            shouldPerformPayRequest = model.isReadyToCheckoutFor()
        )
    }
}
