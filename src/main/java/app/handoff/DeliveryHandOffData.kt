/*
 * Pairs a store and delivery address with a delivery-type handoff mode; construction fails for any
 * other mode.
 */
package app.handoff

import app.location2.DeliveryDetails
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.core.api.DeliveryMode

data class DeliveryHandOffData(
        override val store: Store,
        val deliveryAddress: DeliveryDetails,
        override val deliveryMode: DeliveryMode,
        override val removeHandoffModeUnavailables: Boolean = false
) : HandOffData() {
    init {
        // Throws IllegalStateException for any mode other than DELIVERY or DISPATCH, for example
        // PICKUP.
        check(deliveryMode.isDelivery()) { "Wrong deliveryMode = $deliveryMode" }
    }
}
