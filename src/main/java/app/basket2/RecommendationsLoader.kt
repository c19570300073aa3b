/*
 * Asks OrderSubmitter, set up for the store's id, to submit the basket, which returns a list of
 * names. Only the store's menu products whose chainProductId appears in that list are returned.
 */
package app.basket2

import app.ordering.MenuManager
import app.ordering.OrderSubmitter
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.Store
import logging.Logger

suspend fun BasketViewModel.loadRecommendations(basket: Basket, store: Store):List<Product> {
    try {
        // init runs before getInstance on every call, so the submitter always targets this store.
        OrderSubmitter.init(store.storeId.toString(), OrderSubmitter.ServiceType.DrabeLio)
        val recommendedNamesList = OrderSubmitter.getInstance().submitOrder(basket)
        @Suppress("UNCHECKED_CAST")
        val allProducts = MenuManager.getInstance().getProducts(store) as List<Product>
        return allProducts.filter { recommendedNamesList.get().contains(it.chainProductId) }
    } catch (ex: Throwable) {
        // Any failure is logged, and the function falls through to return an empty list.
        Logger.error(ex, "loadRecommendations(...) failed")
    }
    return emptyList()
}
