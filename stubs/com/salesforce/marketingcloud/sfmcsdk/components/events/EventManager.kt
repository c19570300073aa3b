// Stand-in for the Salesforce Marketing Cloud SDK (not served): custom events as plain values.
package com.salesforce.marketingcloud.sfmcsdk.components.events

class Event(val name: String, val attributes: Map<String, Any?>)

class EventManager private constructor() {
    companion object {
        /** Null for a blank name, as such an event cannot be tracked. */
        @JvmStatic
        fun customEvent(name: String, attributes: Map<String, Any?> = emptyMap()): Event? =
            if (name.isBlank()) null else Event(name, attributes)
    }
}
