/*
 * Converts a store schedule's entries to calendar dates in the device time zone, and tests whether
 * an instant falls inside any entry.
 */
package com.seltatix.apps.stock.utils

import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import java.time.LocalDate
import java.time.ZoneId
import java.util.Date

/**
 * Keyed by start date alone; when two entries start on one date, toMap keeps the later one.
 */
fun StoreSchedule.toDateMap(): Map<LocalDate, StartEndTime> = schedule.map {
    Pair(
        it.startTime.toInstant()
            .atZone(ZoneId.systemDefault()).toLocalDate(), it
    )
}.toMap()

fun StoreSchedule.toDateList(): List<LocalDate> = schedule.map { it.startTime.toInstant().atZone(
    ZoneId.systemDefault()).toLocalDate() }

private val timeFormatter = org.joda.time.format.DateTimeFormat.forPattern("HH:mm")

/**
 * Both bounds are inclusive epoch milliseconds; an empty schedule gives false.
 */
fun StoreSchedule.isWithinSchedule(dateTime: Date): Boolean = schedule.any {
    dateTime.time >= it.startTime.time && dateTime.time <= it.endTime.time
}

/** Whether the store takes orders ahead through the app; no store takes none. */
fun supportsOrderAhead(store: com.seltatix.DrabeLioCoreSDK.Models.Store?): Boolean = store?.supportsOrderAhead == true
