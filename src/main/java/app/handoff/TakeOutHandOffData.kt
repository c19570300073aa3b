/*
 * Take-out counterpart of the delivery handoff data, carrying a store and mode but no address.
 */
package app.handoff

import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.drabelio.core.api.DeliveryMode

/**
 * Represents selected store and handoff mode (DRIVE_THRU, CURBSIDE, PICKUP)
 */
data class TakeOutHandOffData(
        override val store: Store,
        override val deliveryMode: DeliveryMode,
        override val removeHandoffModeUnavailables: Boolean = false
) : HandOffData() {
    init {
        // Throws IllegalStateException unless the mode is CURBSIDE, DRIVE_THRU or PICKUP, so
        // DELIVERY or DISPATCH is rejected.
        check(deliveryMode.isCurbsidePickup()) { "Wrong deliveryMode = $deliveryMode" }
    }
}
