/*
 * Sets the basket's order mode, mapped from a takeout handoff's delivery mode, through
 * BasketOperations and returns whatever basket the repository gives back.
 */
package app.checkout2

import app.basket5.BasketOperations
import app.convert.DeliveryModeMapper
import app.handoff.TakeOutHandOffData
import com.seltatix.DrabeLioCoreSDK.Models.Basket

class DeliveryModeUpdater(private val repository: BasketOperations) {
    fun applyDeliveryMode(
        basket: Basket,
        handOffChangeData: TakeOutHandOffData,
    ): Basket = repository.setPaymentMethod(
            basket,
            DeliveryModeMapper.toOrderMode(handOffChangeData.deliveryMode),
        )
}
