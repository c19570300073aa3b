package app.convert

import org.joda.time.LocalDate
import org.joda.time.Years
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

object DateConverter {
    @JvmStatic
    fun toDate(dateTime: LocalDateTime): Date {
        // Reads the wall-clock time in the device's default zone, so the resulting Date instant
        // depends on that setting.
        val zonedDateTime = dateTime.atZone(ZoneId.systemDefault())
        return Date.from(zonedDateTime.toInstant())
    }

    @JvmStatic
    fun isAtLeast21Years(date: LocalDate): Boolean {
        val now = LocalDate.now() ?: return false
        // Counts only whole completed years, so one day before the 21st birthday yields 20 and the
        // check returns false.
        val age = Years.yearsBetween(date.toDateTimeAtStartOfDay(), now.toDateTimeAtStartOfDay()).years
        return age >= 21
    }
}
