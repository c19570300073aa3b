/*
 * Converts a calendar date field by field between `java.time` and Joda `LocalDate`. Both libraries
 * number months 1–12, so 2020-03-15 maps to 2020-03-15 with no offset.
 */
package app.profile.form

import java.time.LocalDate

/**
 * This takes the year, month and day straight across; no time zone is involved.
 */
fun LocalDate.toJodaDate(): org.joda.time.LocalDate =
    org.joda.time.LocalDate(year, monthValue, dayOfMonth)

fun org.joda.time.LocalDate.toLocalDate(): LocalDate =
    LocalDate.of(year, monthOfYear, dayOfMonth)
