package com.seltatix.apps.stock.utils

import android.content.res.Resources
import app.resources2.ResourceIds2
import com.seltatix.drabelio.core.api.DeliveryMode
import delivery.DeliveryModeType

/**
 * Delivery and dispatch share one short label, and the three pickup-style modes share another. Any
 * other mode gets the default.
 */
fun DeliveryMode.getShortLabel(resources: Resources): String {
    return when (this)  {
        DeliveryModeType.DELIVERY, DeliveryModeType.DISPATCH -> {
            resources.getString(ResourceIds2.deliveryShortLabel)
        }
        DeliveryModeType.PICKUP, DeliveryModeType.CURBSIDE, DeliveryModeType.DRIVE_THRU -> {
            resources.getString(ResourceIds2.pickupShortLabel)
        }
        else -> {
            resources.getString(ResourceIds2.defaultShortLabel)
        }
    }
}

/**
 * Unlike the short label, each known mode gets its own label.
 */
fun DeliveryMode.getLabel(resources: Resources): String {
    return when (this) {
        DeliveryModeType.DELIVERY ->  resources.getString(ResourceIds2.deliveryLabel)
        DeliveryModeType.DISPATCH ->  resources.getString(ResourceIds2.dispatchLabel)
        DeliveryModeType.PICKUP -> resources.getString(ResourceIds2.pickupLabel)
        DeliveryModeType.CURBSIDE -> resources.getString(ResourceIds2.curbsideLabel)
        DeliveryModeType.DRIVE_THRU -> resources.getString(ResourceIds2.driveThruLabel)
        else -> resources.getString(ResourceIds2.defaultModeLabel)
    }
}

/**
 * True only for delivery and dispatch, the modes that share the delivery short label.
 */
fun DeliveryMode.isHomeDelivery(): Boolean {
    return this == DeliveryModeType.DELIVERY || this == DeliveryModeType.DISPATCH
}
