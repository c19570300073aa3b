/*
 * Turns a possibly missing schedule into a ScheduleItem for one delivery mode, built from the
 * schedule when present and otherwise the mode's empty item.
 */
package com.seltatix.apps.stock.views.store.detail

import app.location2.Schedulable
import delivery.DeliveryModeType

fun createScheduleItem(schedulable: Schedulable?, deliveryModeType: DeliveryModeType): ScheduleItem {
	return schedulable.createScheduleItemOrDefault(deliveryModeType)
}

private fun Schedulable?.createScheduleItemOrDefault(deliveryModeType: DeliveryModeType): ScheduleItem {
	return this
		?.let { ScheduleItem.fromSchedule(it, deliveryModeType) }
		?: ScheduleItem.empty(deliveryModeType)
}
