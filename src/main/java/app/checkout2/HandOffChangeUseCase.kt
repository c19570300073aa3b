/*
 * Switches a basket to new handoff data, which can mean takeout or delivery and possibly a
 * different store. When the mapped order mode differs from the basket's, it checks the new store's
 * menu for basket products that list that mode as unavailable. Depending on the handoff data's
 * flag, it then either throws HandOffModeChangeException or removes those products through
 * BasketManager. Next it applies the mode or address through the two updaters and creates a basket
 * transfer when the store id changes. Finally, unless ignoreTransferErrors is set, items left out
 * of a transfer raise BasketTransferException carrying the fully updated basket.
 */
package app.checkout2

import app.basket5.BasketOperations
import app.convert.DeliveryModeMapper
import app.handoff.DeliveryHandOffData
import app.handoff.HandOffData
import app.handoff.TakeOutHandOffData
import app.ordering.BasketManager
import app.ordering.MenuManager
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.BasketTransfer

class HandOffChangeUseCase(private val repository: BasketOperations) {
    /**
     * Both updaters share this use case's repository, so every write goes through the same
     * BasketOperations.
     */
    private val deliveryDetailsUpdater = DeliveryDetailsUpdater(repository)
    private val deliveryModeUpdater = DeliveryModeUpdater(repository)

    @Throws(HandOffModeChangeException::class, BasketTransferException::class)
    fun changeHandOff(
        basket: Basket,
        newHandOffData: HandOffData,
        ignoreTransferErrors: Boolean
    ): Basket {
        // Check if this is a delivery mode change
        val newOrderMode = DeliveryModeMapper.toOrderMode(newHandOffData.deliveryMode)
        // When the mapped mode equals the basket's current mode, the menu lookup and product
        // filtering are skipped entirely. Inside the filter, `menuProducts!!` throws if the store
        // has no product list and the basket is not empty.
        if (newOrderMode != basket.deliveryMode) {
            // Does some items need to be removed?
            @Suppress("UNCHECKED_CAST")
            val menuProducts = MenuManager.getInstance().getProducts(newHandOffData.store) as List<com.seltatix.DrabeLioCoreSDK.Models.Product>?

            val productsWithUnavailableHandOffModes =
                basket.products.filter { orderProduct ->
                    menuProducts!!.any { storeProduct ->
                        orderProduct.productId == storeProduct.productId &&
                                storeProduct.unavailableHandoffModes.contains(
                                    DeliveryModeMapper.toOrderMode(newHandOffData.deliveryMode).`val`
                                )
                    }
                }
            if (productsWithUnavailableHandOffModes.isNotEmpty()) {
                // With removal allowed, products are dropped through the BasketManager singleton
                // rather than the repository, and the local `basket` is still used for the steps
                // below.
                if (!newHandOffData.removeHandoffModeUnavailables) {
                    // Abort-and-inform case
                    throw HandOffModeChangeException(productsWithUnavailableHandOffModes, basket)
                }
                // Remove products
                BasketManager.getInstance().removeProducts(productsWithUnavailableHandOffModes)
            }
        }
        var handOffUpdateBasket: Basket
        var basketTransfer: BasketTransfer? = null
        when (newHandOffData) {
            is TakeOutHandOffData -> {
                // Basket needs a deliveryMode update?
                handOffUpdateBasket = if (basket.deliveryMode.deliveryModeType != newHandOffData.deliveryMode) {
                    // This comparison uses deliveryModeType against the raw delivery mode, not the
                    // mapped order mode used in the check above.
                    deliveryModeUpdater.applyDeliveryMode(basket, newHandOffData)
                } else {
                    basket
                }

                // Basket must transfer to the new cart?
                if (basket.store.id != newHandOffData.store.id) {
                    // For takeout the mode is updated before the transfer, so the mode-updated
                    // basket is the one moved to the new store.
                    basketTransfer = repository.createBasketTransfer(handOffUpdateBasket, newHandOffData.store)
                    handOffUpdateBasket = basketTransfer.basket
                }
            }

            is DeliveryHandOffData -> {
                var basketToBasket = basket
                // Basket must transfer to the new cart?
                if (basket.store.id != newHandOffData.store.id) {
                    // For delivery the transfer happens first, so the address, mode and schedule
                    // check are applied to the new store's basket.
                    basketTransfer = repository.createBasketTransfer(basketToBasket, newHandOffData.store)
                    basketToBasket = basketTransfer.basket
                }

                // Then update delivery address
                handOffUpdateBasket = deliveryDetailsUpdater.applyDeliveryData(
                    basketToBasket,
                    newHandOffData
                )
            }
        }

        // If any items were not transferred then we throw an exception with information
        // about transferred basket & not transferred items
        if (basketTransfer != null && !ignoreTransferErrors) {
            val notTransferredItems = basketTransfer.itemsNotTransferred
            if (notTransferredItems.isNotEmpty()) {
                // A fresh BasketTransfer is built so the exception carries the final basket after
                // all updates, not the raw transfer result, together with the untransferred items.
                throw BasketTransferException(
                    BasketTransfer().apply {
                        this.basket = handOffUpdateBasket
                        itemsNotTransferred = basketTransfer.itemsNotTransferred
                    }
                )
            }
        }
        return handOffUpdateBasket
    }
}
