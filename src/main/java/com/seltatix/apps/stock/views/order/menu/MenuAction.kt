package com.seltatix.apps.stock.views.order.menu

import com.seltatix.DrabeLioCoreSDK.Models.Product
import events.ErrorResult

/** What MenuViewModel asks the menu screen to do, each sent once through its state. */
sealed class MenuAction {
    fun toEvent(): ErrorResult<MenuAction> = ErrorResult(this)
}

/** There is no basket to order into. */
object ShowNoBasket : MenuAction()

/** Open the product's details. */
data class ShowProduct(val product: Product) : MenuAction()

/** Open the product with this name. */
data class ShowProductByName(val productName: String) : MenuAction()
