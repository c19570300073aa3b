package delivery

import com.seltatix.drabelio.core.api.DeliveryMode

/**
 * Hand-off modes the screens offer, in the order they list them.
 */
enum class DeliveryModeType : DeliveryMode {
    PICKUP,
    CURBSIDE,
    DRIVE_THRU,
    DISPATCH,
    DELIVERY,
    UNKNOWN
}
