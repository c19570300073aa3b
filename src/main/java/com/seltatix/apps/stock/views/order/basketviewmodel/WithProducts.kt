/*
 * A state transformer that returns a copy of BasketUiState whose products list is replaced by the
 * one given at construction.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import com.seltatix.DrabeLioCoreSDK.Models.Product
import md.BasketUiState

internal class WithProducts(private val products: List<Product>) : (BasketUiState) -> BasketUiState {

    override fun invoke(it: BasketUiState): BasketUiState {
        return it.copy(
            products = products
        )
    }
}
