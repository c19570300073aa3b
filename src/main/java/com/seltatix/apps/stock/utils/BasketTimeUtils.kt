/*
 * Turns basket time strings into ReadyTimeInfo pairs and formats them as user-facing text, plus
 * small Basket helpers for fees, rewards, delivery mode and custom fields. Time strings use the
 * "yyyyMMdd HH:mm" pattern and are parsed into a ready time, while the store's current local time
 * comes from the basket's store. The two formatters pick one wording in a fixed order: a duration
 * form when showDuration is set, then today, tomorrow, or month/day with time. Day checks compare
 * the ready time against the device's current date.
 */
package com.seltatix.apps.stock.utils

import android.content.res.Resources
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.DrabeLioCoreSDK.Models.LoyaltyReward
import db.DeliveryMode2 as DeliveryMode
import resources.R
import app.store2.currentLocalTime
import java.time.Duration
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date

/**
 * Eight-digit date, a space, then 24-hour time; the basket parsers here share it, and
 * getTimeFormatter returns it.
 */
private val TIME_FORMATTER = DateTimeFormatter.ofPattern("yyyyMMdd HH:mm")

fun LocalDateTime.formatTime(pattern: String): String =
    format(DateTimeFormatter.ofPattern(pattern))

private fun isToday(time: LocalDateTime) =
    time.toLocalDate() == LocalDate.now()

private fun isTomorrow(time: LocalDateTime) =
    time.toLocalDate() == LocalDate.now().plusDays(1)

fun ReadyTimeInfo.formatRelativeTime(
    resources: Resources,
    durationFormat: String,
    todayFormat: String = resources.getString(R.string.today_at_time),
    showDuration: Boolean,
): String {
    val diff = Duration.between(storeTime, readyTime)

    return when {
        // With showDuration set, the whole minutes from store time to ready time fill
        // durationFormat as a range from min to min + 10. For example, 25 minutes gives 25 and 35,
        // and a ready time already past clamps to 0 and 10.
        diff != null && showDuration -> {
            val min = maxOf(diff.toMinutes(), 0)
            String.format(
                durationFormat,
                min,
                min + 10,
            )
        }

        // Without the duration form, the wording follows the ready date: today, tomorrow, or any
        // other day shown as month/day plus a 12-hour time.
        isToday(readyTime) ->
            String.format(
                todayFormat,
                readyTime.formatTime("h:mm a")
            )

        isTomorrow(readyTime) ->
            resources.getString(
                R.string.tomorrow_at_time,
                readyTime.formatTime("h:mm a"),
            )

        else ->
            resources.getString(
                R.string.date_at_time,
                readyTime.formatTime("M/dd"),
                readyTime.formatTime("h:mm a")
            )
    }
}

fun ReadyTimeInfo.formatPickupTime(
    resources: Resources,
    durationFormat: String,
    todayFormat: String = resources.getString(R.string.today_at_time),
    showDuration: Boolean,
): String {
    val diff = Duration.between(storeTime, readyTime)

    return when {
        // Unlike formatRelativeTime, this fills durationFormat with clock times: the ready time as
        // "h:mm" and ten minutes later as "h:mm a", such as 6:30 and 6:40 PM.
        diff != null && showDuration ->
            String.format(
                durationFormat,
                readyTime.formatTime("h:mm"),
                readyTime.plusMinutes(10).formatTime("h:mm a"),
            )

        isToday(readyTime) ->
            String.format(
                todayFormat,
                readyTime.formatTime("h:mm a")
            )

        isTomorrow(readyTime) ->
            resources.getString(
                R.string.tomorrow_at_time,
                readyTime.formatTime("h:mm a")
            )

        else ->
            resources.getString(
                R.string.date_at_time,
                readyTime.formatTime("M/dd"),
                readyTime.formatTime("h:mm a")
            )
    }
}

fun Basket.toEarliestReadyRange(): ReadyTimeInfo? {
    // A missing value and the literal text "null" both mean no ready time, so the result is null.
    val rawEta = earliestReadyTime ?: return null
    if (rawEta == "null") return null

    // Throws a DateTimeParseException if the string does not match TIME_FORMATTER.
    val readyTime = LocalDateTime.parse(rawEta, TIME_FORMATTER)
    return ReadyTimeInfo(
        readyTime = readyTime,
        storeTime = store.currentLocalTime(),
    )
}

fun Basket.toTimeWantedRange(): ReadyTimeInfo? {
    // A timeWanted that is missing or is the literal "null" falls back to the earliest ready time,
    // which can itself be null.
    val rawEta = timeWanted?.takeUnless { it == "null" }
    if (rawEta == null) return toEarliestReadyRange()

    val readyTime = LocalDateTime.parse(rawEta, TIME_FORMATTER)
    return ReadyTimeInfo(
        readyTime = readyTime,
        storeTime = store.currentLocalTime(),
    )
}

/**
 * Takes the first custom field whose label equals key exactly, and returns null when the basket
 * has no custom fields or none match.
 */
fun Basket.getCustomFieldValue(key: String): String? {
    return customFields?.firstOrNull { it.label == key }?.value
}

/**
 * When no time is wanted, the result is the unscheduled text. Otherwise showDuration is false, so
 * the text is always the today, tomorrow or date wording.
 */
fun Basket.getPickupTimeText(resources: Resources): String {
    val rawEta = timeWanted?.takeUnless { it == "null" }
    if (rawEta == null) {
        return resources.getString(R.string.time_not_scheduled)
    }

    val readyTime = LocalDateTime.parse(rawEta, TIME_FORMATTER)
    val pickupTime = ReadyTimeInfo(
        readyTime = readyTime,
        storeTime = store.currentLocalTime(),
    )

    return pickupTime.formatRelativeTime(
        resources = resources,
        durationFormat = resources.getString(R.string.ready_in_minutes_range),
        showDuration = false
    ) ?: resources.getString(R.string.time_not_scheduled)
}

fun getTimeFormatter(): DateTimeFormatter {
    return TIME_FORMATTER
}

/**
 * Uses the first fee whose description matches "Service Fee" ignoring case, and gives 0.0 when
 * there is none.
 */
fun Basket.getServiceFeeAmount(): Double =
    this.fees.find {
        "Service Fee".equals(it.description, ignoreCase = true)
    }?.amount ?: 0.0

/**
 * True only for ASAP baskets whose timeWanted is null, empty or whitespace.
 */
fun Basket.isAsapWithoutTime(): Boolean =
    isAsapOrder && timeWanted.isNullOrBlank()

/**
 * Matches on reference; a null appliedRewards list counts as not containing the reward.
 */
fun Basket.containsReward(loyaltyReward: LoyaltyReward): Boolean =
    appliedRewards?.find { loyaltyReward.reference == it.reference } != null

/**
 * Both Delivery and Dispatch count as delivery.
 */
fun Basket.isDeliveryOrder() =
     deliveryMode == DeliveryMode.Delivery || deliveryMode == DeliveryMode.Dispatch


/**
 * Parses timeWanted through DateUtils with the same pattern as TIME_FORMATTER.
 */
fun Basket.getTimeWantedDate(): Date =
    DateUtils.parseDate(timeWanted, "yyyyMMdd HH:mm")

fun Basket.getTotalWithTip(): Double =
    total + tip

/**
 * Requires all three vehicle custom fields to be present and non-blank, with labels matched
 * exactly.
 */
fun Basket.hasVehicleDetails(): Boolean {
    val make = getCustomFieldValue("Vehicle Make")
    val model = getCustomFieldValue("Vehicle Model")
    val color = getCustomFieldValue("Vehicle Color")
    return !make.isNullOrBlank() &&
            !model.isNullOrBlank() &&
            !color.isNullOrBlank()
}
