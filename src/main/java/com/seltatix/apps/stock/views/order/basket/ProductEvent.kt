package com.seltatix.apps.stock.views.order.basket

import app.basket.BasketAction
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.Product

/**
 * Basket changes posted by the basket screen: add a menu product, remove a line, or change a
 * line's quantity by one.
 */
sealed class ProductEvent : BasketAction {
    data class Add(val product: Product) : ProductEvent()

    data class Remove(val product: BasketProduct) : ProductEvent()

    data class Increase(val product: BasketProduct) : ProductEvent()

    data class Decrease(val product: BasketProduct) : ProductEvent()
}
