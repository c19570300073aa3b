package com.seltatix.apps.stock.views.store.detail

import app.location2.Schedulable
import delivery.DeliveryModeType

/**
 * The store's schedule for one delivery mode; storeSchedule is null when the store has none for it.
 */
data class ScheduleItem(val mode: DeliveryModeType, val storeSchedule: Schedulable?) {
    companion object {
        fun fromSchedule(schedule: Schedulable, mode: DeliveryModeType) = ScheduleItem(mode, schedule)

        fun empty(mode: DeliveryModeType) = ScheduleItem(mode, null)
    }
}
