package app.profile.form

import java.time.LocalDate

/**
 * Passes LocalDate's month value, 1 to 12, through with no offset.
 */
fun LocalDate.toJodaDate(): org.joda.time.j_2 =
    org.joda.time.j_2(year, monthValue, dayOfMonth)

fun org.joda.time.j_2.toLocalDate(): LocalDate =
    LocalDate.of(w(), v(), q())
