/*
 * A state transformer that returns a copy of BasketUiState whose orderedItems are replaced by the
 * list given at construction.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import md.BasketUiState
import md.OrderedItem

internal class WithOrderedItems(private val orderedItems: List<OrderedItem>) : (BasketUiState) -> BasketUiState {

    override fun invoke(baseData: BasketUiState): BasketUiState {
        return baseData.copy(
            orderedItems = orderedItems,
        )
    }
}
