/*
 * Adapts SDK store models: reads flags from a store's raw extra JSON and its attribute list, files
 * schedules by delivery mode, turns calendar ranges into StoreSchedule objects, and converts
 * location types. Failed parses are logged and yield null instead of throwing.
 */
package app.store2

import android.location.Location
import app.geo.area.SquareArea
import app.location2.Location2
import app.location2.StoreLocation
import app.location2.OrderingContext
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.seltatix.DrabeLioCoreSDK.Models.StartEndTime
import com.seltatix.DrabeLioCoreSDK.Models.Store
import com.seltatix.DrabeLioCoreSDK.Models.StoreSchedule
import com.seltatix.libs.drabelio.api.models.RestaurantCalender
import db.DataSource
import db.DeliveryMode2
import db.ScheduleType
import delivery.FetchPolicy
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import timber.log.Timber
import app.gson.GsonProvider

/**
 * Parses the extra JSON again on every call; a null or malformed payload gives false.
 */
fun Store.supportsAppStore(): Boolean {
    return parseDrabeLioExtra()?.supportsApp == true
}

fun Store.isTestOnlyStore(): Boolean {
    return parseDrabeLioExtra()?.isTestOnly == true
}

fun Store.hasFuelStoreFlag(): Boolean {
    return attributes?.contains("FuelStoreLoaded") == true
}

/**
 * Creates the attribute list if it is absent and adds the marker only once, so repeated calls
 * leave a single entry.
 */
fun Store.addFuelStoreFlag() {
    if (!hasFuelStoreFlag()) {
        if (attributes == null) {
            attributes = ArrayList()
        }
        attributes.add("FuelStoreLoaded")
    }
}

/**
 * Any parse failure is logged and becomes null, so callers see both flags as false rather than an
 * exception.
 */
fun Store.parseDrabeLioExtra(): DrabeLioExtra2? {
    try {
        return GsonProvider.gson.fromJson(drabeLioExtraRaw, DrabeLioExtra2::class.java)
    }catch (e: Throwable) {
        Timber.e(e)
    }
    return null
}

/**
 * Replaces the whole schedule map, so earlier entries are lost. Business schedules are filed under
 * the pickup mode, and null entries or unhandled types are skipped.
 */
fun Store.applySchedules(schedules: List<StoreSchedule?>) {
    this.storeScheduleMap = HashMap<String, StoreSchedule>()
    for (schedule in schedules) {
        schedule?.let {
            val type = ScheduleType.fromString(it.type)
            if (type == ScheduleType.Business) {
                this.addStoreSchedule(DeliveryMode2.Pickup.`val`, it)
            } else if (type == ScheduleType.Curbside) {
                this.addStoreSchedule(DeliveryMode2.Curbside.`val`, it)
            } else if (type == ScheduleType.DriveThru) {
                this.addStoreSchedule(DeliveryMode2.DriveThru.`val`, it)
            } else if (type == ScheduleType.Dispatch) {
                this.addStoreSchedule(DeliveryMode2.Dispatch.`val`, it)
            }
        }
    }
}

/**
 * For ids 1 and 2 named A and B this yields ([1,A], [2,B]), since joinToString puts a comma and a
 * space between items.
 */
fun List<StoreLocation>.joinItemPairs(): String {
    return joinToString(prefix = "(", postfix=")") { "[${it.id},${it.name}]" }
}

/**
 * Both cache policies map to cached data and ORIGINAL maps to original data; any other value
 * throws IllegalStateException.
 */
val OrderingContext.toDataSource: DataSource
    get() {
        return if (this == FetchPolicy.CACHE_PREFERRED || this == FetchPolicy.CACHE) {
            DataSource.CachedData
        } else if (this == FetchPolicy.ORIGINAL) {
            DataSource.OriginalData
        }else{
            throw IllegalStateException("Unknown data origin $this")
        }
    }


/**
 * A range goes into the schedule list, in input order, only if its weekday is non-empty and both
 * times parse; other ranges are dropped without notice. If two ranges share a weekday, both stay
 * in the list but only the first reaches fillValues.
 */
fun RestaurantCalender.buildSchedule(storeId: Long, label: String?, type: String): StoreSchedule {
    val storeSchedule = StoreSchedule()
    storeSchedule.storeId = storeId
    storeSchedule.label = label
    storeSchedule.type = type
    val startEndTimes = ArrayList<StartEndTime>()
    val weeklyHours = HashMap<String?, StartEndTime?>()
    for (restaurantRange in this.ranges) {
        val weekday: String = restaurantRange.weekday
        val start: Date? = parseDefaultDate(restaurantRange.start)
        val end: Date? = parseDefaultDate(restaurantRange.end)
        if (weekday.length > 0 && start != null && end != null) {
            val startEndTime = StartEndTime(start, end)
            startEndTimes.add(startEndTime)

            // keep only the first range of each weekday
            if (weeklyHours[weekday] == null) {
                weeklyHours[weekday] = startEndTime
            }
        }
    }
    storeSchedule.schedule = startEndTimes
    storeSchedule.fillValues(weeklyHours)
    return storeSchedule
}

private fun parseDefaultDate(dateString: String): Date? {
    return parseDate(dateString, "yyyyMMdd HH:mm")
}

/**
 * Copies year, month, day, hour and minute from the parsed value onto a fresh calendar and zeroes
 * seconds and milliseconds, so an input time of 09:30 gives exactly 09:30:00.000 on that day. A
 * string that does not match the format is logged and returns null.
 */
fun parseDate(dateString: String, format: String): Date? {
    return try {
        val formatter = SimpleDateFormat(format)
        val now = Calendar.getInstance()
        val parsed = Calendar.getInstance()
        parsed.time = formatter.parse(dateString)
        now.set(Calendar.YEAR, parsed.get(Calendar.YEAR))
        now.set(Calendar.MONTH, parsed.get(Calendar.MONTH))
        now.set(Calendar.DAY_OF_MONTH, parsed.get(Calendar.DAY_OF_MONTH))
        now.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE))
        now.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY))
        now.set(Calendar.SECOND, 0)
        now.set(Calendar.MILLISECOND, 0)
        now.time
    } catch (e: Exception) {
        Timber.e("Invalid date format. May use fallback format: %s", e.message)
        null
    }
}

/**
 * The southwest and northeast corners are passed in that order, which is the order LatLngBounds
 * expects.
 */
val SquareArea.toLatLngBounds: LatLngBounds
    get() = LatLngBounds(southWest.toLatLng, northEast.toLatLng)

val Location2.toLatLng: LatLng
    get() = LatLng(latitude, longitude)

val Location2.toAndroidLocation: Location
    get() {
        // Only latitude and longitude are copied, and the provider string is fixed.
        val newLocation = Location("app")
        newLocation.longitude = longitude
        newLocation.latitude = latitude
        return newLocation
    }

/** A store whose fuel store has not failed to load (see StorePagesViewModel.loadFuelStore). */
fun Store.hasFuel(): Boolean = !hasFuelStoreFlag()
