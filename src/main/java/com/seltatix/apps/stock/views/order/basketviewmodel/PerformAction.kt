/*
 * Applies one basket action to the session basket held by AppSession, then pushes the view model's
 * basket and recommendations forward again. Every branch changes the basket only through
 * AppSession calls, and the add-recommended and remove branches also send analytics. Whatever
 * happens, the loading flag is cleared at the end.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import bc.AppSession
import kd.BasketAction
import mc.AnalyticsManager
import md.ErrorEvent
import md.RemoveItemEvent
import ze.Event

internal suspend fun BasketViewModel.performAction(action: BasketAction) {
    try {
        when (action) {
            is BasketAction.AddRecommended -> {
                // Adds exactly one unit of the recommended product.
                AppSession.sharedInstance().addProduct(
                    action.product,
                    1,
                    emptyList(),
                    ""
                )
                val recommendedProduct = action.product
                AnalyticsManager.getInstance().trackUpsellRecommendationAccepted(recommendedProduct.name, recommendedProduct.productId, recommendedProduct.cost, AnalyticsManager.AWRecommendationLocation.RECOMMENDED)
            }
            is BasketAction.Remove -> {
                // The analytics event uses the subtotal read before removal. With no current
                // basket, only the event is skipped and the product is still removed.
                val basket = AppSession.sharedInstance().currentBasket()
                basket?.let {
                    AnalyticsManager.getInstance().trackRemoveFromBasket(it.subtotal, action.product)
                }
                AppSession.sharedInstance().removeProducts(listOf(action.product))
            }
            is BasketAction.Increment -> {
                // Raises the quantity by one, e.g. 2 becomes 3.
                AppSession.sharedInstance().updateQuantity(
                    action.product,
                    action.product.quantity + 1
                )
            }
            is BasketAction.Decrement -> {
                // The last item is not removed directly; the user is asked first
                if (action.product.quantity <= 1) {
                    // A quantity of 1, or anything lower, stops here with a RemoveItemEvent, and
                    // the basket itself is not changed in this call.
                    uiEventFlow.value = RemoveItemEvent(action.product).toEvent()
                } else {
                    // This is reached only when the quantity is at least 2, so the new value is
                    // never below 1, e.g. 3 becomes 2.
                    AppSession.sharedInstance().updateQuantity(
                        action.product,
                        action.product.quantity - 1
                    )
                }
            }
            is BasketAction.SetQuantity -> {
                AppSession.sharedInstance().updateQuantity(
                    action.product,
                    action.quantity
                )
            }
            else -> error("Unknown action = $action.action")
        }

        // This basket is the view model's own member, not the local val from the Remove branch. It
        // is passed on only when non-null.
        basket?.let {
            setBasket(basket = it)
        }
        // Recommendations are refreshed after setBasket, with their own null check on the same
        // member.
        basket?.let { updateRecommendations(basket = it) }
    } catch (error: Throwable) {
        // Any failure, including the error raised for an unknown action, is turned into an
        // ErrorEvent here instead of leaving this function.
        uiEventFlow.value = Event(ErrorEvent(error))
    } finally {
        // This runs after both success and failure. This function only clears the flag and never
        // sets it to true.
        loadingFlow.value = false
    }
}
