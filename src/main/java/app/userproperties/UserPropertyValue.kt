package app.userproperties

import app.location2.UserProperty

/**
 * A user property carrying one value; its class says which field the value is for.
 */
open class UserPropertyValue(val value: Any?) : UserProperty {
    override fun toString() = this::class.java.simpleName + "(" + value + ")"
}
