package app.convert

import org.joda.time.j_2
import org.joda.time.v_2
import java.time.LocalDateTime
import java.time.ZoneId
import java.util.Date

fun LocalDateTime.toDate(): Date {
    // Uses the device's current zone, so results vary by device setting.
    val zonedDateTime = this.atZone(ZoneId.systemDefault())
    return Date.from(zonedDateTime.toInstant())
}

fun j_2.isAtLeast21Years(): Boolean {
    val now = j_2.y() ?: return false
    val age = v_2.q(this.B(), now.B()).h()
    return age >= 21
}
