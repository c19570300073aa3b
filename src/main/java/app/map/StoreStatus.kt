/*
 * Turns a store's schedule for today into a status string. It gives all-day text when today's
 * hours start and end at the same local time, and an "until" message filled with today's formatted
 * end time when the store is open now. Otherwise it gives the schedule's next-opening text, or an
 * empty string when there is none. The delivery variant picks dispatch-specific strings only for
 * the DISPATCH mode.
 */
package app.map

import android.content.Context
import app.common.DateUtils
import app.location.stores.StringIds
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import delivery.DeliveryModeType

fun StoreSchedule.statusText(context: Context): String = when {
    isAllDay -> context.getString(StringIds.storeOpenAllDay)
    isOpenNow -> context.getString(StringIds.storeOpenUntil).format(
        DateUtils.formatDate(todayHours.endTime, DateUtils.DateFormatType.Time)
    )

    else -> immediateStoreOpenTimings ?: ""
}

fun StoreSchedule.deliveryStatusText(context: Context,deliveryModeType: DeliveryModeType ): String = when {
    isAllDay -> {
        when(deliveryModeType){
            DeliveryModeType.DISPATCH -> context.getString(StringIds.dispatchOpenAllDay)
            else -> context.getString(StringIds.openAllDay)
        }
    }

    isOpenNow -> {
        val msg = when(deliveryModeType){
            DeliveryModeType.DISPATCH -> context.getString(StringIds.dispatchOpenUntil)
            else -> context.getString(StringIds.openUntil)
        }
        msg.format(
            DateUtils.formatDate(todayHours.endTime, DateUtils.DateFormatType.Time)
        )
    }

    else -> immediateStoreOpenTimings ?: ""
}

/**
 * A start and end at the same local time, such as both at midnight, counts as all day; a day with
 * no hours never does.
 */
val StoreSchedule.isAllDay: Boolean
    get() = todayHours.let { it.hasHours() && it.localEndTime == it.localStartTime }
