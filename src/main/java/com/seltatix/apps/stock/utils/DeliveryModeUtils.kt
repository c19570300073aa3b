/*
 * Maps delivery modes to string-resource labels at two levels of detail and sorts modes into the
 * two that go to the customer and the rest; any mode not listed falls back to a default resource.
 */
package com.seltatix.apps.stock.utils

import android.content.res.Resources
import app.resources2.ResourceIds2
import com.seltatix.drabelio.core.api.DeliveryMode
import delivery.DeliveryModeType

object DeliveryModeUtils {
    /**
     * Collapses modes into three groups, so CURBSIDE and DRIVE_THRU both yield the pickup short
     * label.
     */
    @JvmStatic
    fun getShortLabel(mode: DeliveryMode, resources: Resources): String {
        return when (mode)  {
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
     * Unlike the short label, each listed mode gets its own string, so DELIVERY and DISPATCH
     * differ here.
     */
    @JvmStatic
    fun getLabel(mode: DeliveryMode, resources: Resources): String {
        return when (mode) {
            DeliveryModeType.DELIVERY ->  resources.getString(ResourceIds2.deliveryLabel)
            DeliveryModeType.DISPATCH ->  resources.getString(ResourceIds2.dispatchLabel)
            DeliveryModeType.PICKUP -> resources.getString(ResourceIds2.pickupLabel)
            DeliveryModeType.CURBSIDE -> resources.getString(ResourceIds2.curbsideLabel)
            DeliveryModeType.DRIVE_THRU -> resources.getString(ResourceIds2.driveThruLabel)
            else -> resources.getString(ResourceIds2.defaultModeLabel)
        }
    }

    /**
     * Same pair that shares the delivery short label.
     */
    @JvmStatic
    fun isHomeDelivery(mode: DeliveryMode): Boolean {
        return mode == DeliveryModeType.DELIVERY || mode == DeliveryModeType.DISPATCH
    }
}
