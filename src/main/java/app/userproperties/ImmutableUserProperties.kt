/*
 * Fixed registry of user properties, looked up by their exact runtime class.
 */
package app.userproperties

import app.location2.TypeRegistry
import app.location2.UserProperty
import kotlin.reflect.KClass

class ImmutableUserProperties(private vararg val userProperties: UserProperty) : TypeRegistry {
    /**
     * If two properties share a class, the later one wins the lookup, yet getAdapters still
     * returns both in constructor order.
     */
    private val propertiesByType = userProperties.map { it::class to it }.toMap()
    constructor(userPropertiesList: List<UserProperty>) : this(*userPropertiesList.toTypedArray())
    override fun toString() = this::class.java.simpleName + "[" + userProperties.joinToString() + "]"
    override fun getAdapter(property: KClass<*>) = propertiesByType.get(property)
    override fun hasAdapter(property: KClass<*>): Boolean = propertiesByType.containsKey(property)

    override fun getAdapters(): List<UserProperty> = userProperties.toList()
}
