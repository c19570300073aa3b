package app.convert

import com.seltatix.drabelio.core.api.DeliveryMode
import db.DeliveryMode2
import delivery.DeliveryModeType

object DeliveryModeMapper {
/**
 * Maps each known delivery type onto its matching order mode; any value matching none of the
 * listed constants falls to Unknown rather than throwing.
 */
@JvmStatic
fun toOrderMode(mode: DeliveryMode): DeliveryMode2 = when (mode) {
    DeliveryModeType.DELIVERY -> DeliveryMode2.Delivery
    DeliveryModeType.CURBSIDE -> DeliveryMode2.Curbside
    DeliveryModeType.DISPATCH -> DeliveryMode2.Dispatch
    DeliveryModeType.DRIVE_THRU -> DeliveryMode2.DriveThru
    DeliveryModeType.PICKUP -> DeliveryMode2.Pickup
    DeliveryModeType.UNKNOWN -> DeliveryMode2.Unknown
    else -> DeliveryMode2.Unknown
}
}
