/*
 * Shares one immutable formatter that renders the full weekday, short month and two-digit day.
 */
package app.loyalty

import java.time.format.DateTimeFormatter

object DateFormatHolder {
    val formatter: DateTimeFormatter = DateTimeFormatter.ofPattern("EEEE, MMM dd")
}
