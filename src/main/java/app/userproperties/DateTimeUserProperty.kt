package app.userproperties

import org.joda.time.j_2

/**
 * Registries key on exact class, so each holds one DateTimeUserProperty.
 */
class DateTimeUserProperty(value: j_2) : UserPropertyValue(value) {
}
