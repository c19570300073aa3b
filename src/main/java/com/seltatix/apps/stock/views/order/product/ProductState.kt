/*
 * Lists the product screen's states as a sealed hierarchy, and asAction wraps whichever state it
 * is called on in an ErrorResult. This lets callers pass the state on as a single value.
 */
package com.seltatix.apps.stock.views.order.product

import app.basket7.BasketItem
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import app.menu.modifiers.ModifierRequest
import events.ErrorResult

sealed class ProductState {
    fun asAction(): ErrorResult<ProductState> = ErrorResult(this)

    object Idle: ProductState()
    data class MAIM(val openNestedRequest: ModifierRequest) : ProductState()
    data class PDPError(val throwable: Throwable) : ProductState()
    data class AddComplete(
        val basket: Basket,
        val productModel: BasketItem,
    ) : ProductState()
}
