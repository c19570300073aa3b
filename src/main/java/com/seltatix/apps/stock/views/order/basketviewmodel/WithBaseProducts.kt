/*
 * A state transformer that returns a copy of BasketUiState whose products list is replaced by the
 * one given at construction.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import com.seltatix.DrabeLioCoreSDK.Models.Product
import md.BasketUiState

internal class WithBaseProducts(private val products: List<Product>) : (BasketUiState) -> BasketUiState {

    override fun invoke(base: BasketUiState): BasketUiState {
        return base.copy(
            products = products,
        )
    }
}
