/*
 * Holds one store-hours section for the adapter: a title, a delivery mode, the schedule that
 * drives the status badge, and weekday rows, each a Calendar day with start and end times and a
 * current-day flag.
 */
package app.nav.store

import app.location2.Schedulable
import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime
import delivery.DeliveryModeType

class StoreHoursItem(
    var title: String,
    val deliveryMode: DeliveryModeType,
    val schedule: List<Triple<Int, StartEndTime, Boolean>>,
    val storeSchedule: Schedulable
) {

}
