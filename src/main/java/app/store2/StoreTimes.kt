/*
 * Tells whether a store's pickup schedule is open now, using the store's fixed UTC offset; a store
 * without a pickup schedule counts as closed.
 */
package app.store2

import app.convert.DateConverter
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import delivery.DeliveryModeType
import java.time.LocalDateTime
import java.time.ZoneOffset

fun Store.isPickupOpen(): Boolean {
    return if (getStoreSchedule(DeliveryModeType.PICKUP) != null) {
        (getStoreSchedule(DeliveryModeType.PICKUP) as StoreSchedule).isOpenAtTime(DateConverter.toDate(currentLocalTime()))
    } else false
}

/**
 * ZoneOffset.ofHours throws if utcOffset is outside -18 to 18.
 */
fun Store.currentLocalTime(): LocalDateTime {
    return LocalDateTime.now(ZoneOffset.ofHours(utcOffset))
}
