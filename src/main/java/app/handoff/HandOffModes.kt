/*
 * Classifies a delivery mode by equality with DeliveryModeType constants; a mode matching neither
 * group returns false from both checks.
 */
package app.handoff

import com.seltatix.drabelio.core.api.DeliveryMode
import delivery.DeliveryModeType

fun DeliveryMode.isDelivery(): Boolean {
    return this == DeliveryModeType.DELIVERY || this == DeliveryModeType.DISPATCH
}

fun DeliveryMode.isCurbsidePickup(): Boolean {
    return this == DeliveryModeType.CURBSIDE || this == DeliveryModeType.DRIVE_THRU || this == DeliveryModeType.PICKUP
}
