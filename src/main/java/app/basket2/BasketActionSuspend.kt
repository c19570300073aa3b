/*
 * Applies one product event to the basket held by BasketManager and logs analytics for adds and
 * removes. It then refreshes the view model's basket and its recommendations. Any throwable,
 * including an unknown action, is posted to errorEvents as a CheckoutFailure. The loading flag is
 * cleared on every exit path.
 */
package app.basket2

import analytics.EventTracker
import app.basket.BasketAction
import app.ordering.BasketManager
import com.seltatix.apps.stock.views.order.basket.ProductEvent
import events.ErrorResult

suspend fun BasketViewModel.basketAction(action: BasketAction){
    try {
        when (action) {
            is ProductEvent.Add -> {
                BasketManager.getInstance().addItem(action.product, 1, emptyList<Any>(), "")

                // log add to cart event
                val product = action.product
                // The basket is read after the add, so the delivery mode that gets logged comes
                // from the basket now holding the product. If there is no basket, nothing is
                // logged.
                val basket = BasketManager.getInstance().currentBasket()
                if (basket != null) {
                    EventTracker.logAddToCart(
                        product.name,
                        product.productId,
                        product.cost,
                        basket.deliveryMode.deliveryModeType,
                        EventTracker.ProductListSource.RECOMMENDED
                    )
                }
            }
            is ProductEvent.Remove -> {
                // log remove from cart event
                BasketManager.getInstance().currentBasket()?.let {
                    // This is logged before the removal, so the subtotal still includes the
                    // product.
                    EventTracker.logRemoveFromCart(it.subtotal, action.product)
                }
                BasketManager.getInstance().removeProducts(listOf(action.product))
            }
            is ProductEvent.Increase -> {
                BasketManager.getInstance().addProduct(action.product, action.product.quantity + 1)
            }
            is ProductEvent.Decrease -> {
                // The quantity never drops below 1 here. Quantity 1 posts a RemoveProduct step
                // instead, while quantity 3 sets the quantity to 2.
                if (action.product.quantity <= 1) {
                    errorEvents.value = RemoveProduct(action.product).toEvent()
                } else {
                    BasketManager.getInstance().addProduct(action.product, action.product.quantity - 1)
                }
            }
            else -> throw IllegalStateException("Unknown action = $action.action")
        }
        // These refreshes only run if the action did not throw, because a throw skips straight to
        // the catch.
        currentBasket?.let { refreshBasketAfterOrder(it) }
        currentBasket?.let { refreshRecommendations(it) }
    } catch (ex: Throwable) {
        errorEvents.value = ErrorResult(CheckoutFailure(ex))
    } finally {
        loadingLiveData.value = false
    }
}
