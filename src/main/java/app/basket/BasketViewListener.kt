package app.basket

import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct

/**
 * Row actions of the basket list: open the line for editing, one less, one more.
 */
interface BasketViewListener {
    fun onEditProduct(basketProduct: BasketProduct)

    fun onRemoveProduct(basketProduct: BasketProduct)

    fun onUpdateQuantity(basketProduct: BasketProduct)
}
