/*
 * Builds the recommended products for a basket. It asks the suggestions manager which product ids
 * to suggest for the basket, then keeps those of the store's products whose chainProductId is
 * among them.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import logging.Logger
import bc.DateUtils
import bc.SuggestionsManager
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.Store

internal suspend fun BasketViewModel.loadRecommendations(
    basket: Basket,
    store: Store
): List<Product> = try {
    val suggestions = SuggestionsManager.sharedInstance().fetchSuggestions(basket)
    // The result keeps the store's product order, not the suggestion order, and any suggested id
    // that has no matching store product is dropped.
    DateUtils.sharedInstance().allProducts(store)
        .filter { product -> product.chainProductId in suggestions.productIds }
} catch (error: Throwable) {
    // A failure in either lookup is logged and yields an empty list rather than propagating.
    Logger.error(error, "loadRecommendations(...) failed")
    emptyList()
}
