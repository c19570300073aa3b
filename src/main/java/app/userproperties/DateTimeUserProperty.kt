/*
 * Wraps a Joda LocalDate as a user property value kept by the base class.
 */
package app.userproperties

import org.joda.time.LocalDate

class DateTimeUserProperty(value: LocalDate) : UserPropertyValue(value) {
}
