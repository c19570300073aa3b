/*
 * Registry of user properties keyed by exact runtime class that can grow after construction,
 * holding at most one property per class.
 */
package app.userproperties

import app.location2.TypeRegistry
import app.location2.UserProperty
import kotlin.reflect.KClass

class MutableUserProperties(vararg userProperties: UserProperty) : TypeRegistry {
    /**
     * The map is a LinkedHashMap, so getAdapters and toString list the properties in
     * first-insertion order.
     */
    private val propertiesByType = userProperties.map { it::class to it }.toMap().toMutableMap()
    override fun getAdapter(property: KClass<*>) = propertiesByType.get(property)

    override fun hasAdapter(property: KClass<*>): Boolean = propertiesByType.containsKey(property)
    override fun getAdapters(): List<UserProperty> = propertiesByType.values.toList()

    override fun toString() = this::class.java.simpleName + "[" + propertiesByType.values.joinToString() + "]"
    /**
     * Items are added in iteration order, so for a repeated class the last one in the collection
     * is kept.
     */
    fun addAllProperties(userProperties: Collection<UserProperty>) {
        userProperties.forEach(this::addUserProperty)
    }

    fun addAllPropertiesFrom(userProperties: TypeRegistry) {
        addAllProperties(userProperties.getAdapters().filterIsInstance<UserProperty>())
    }

    /**
     * A property whose class is already present replaces the old one but keeps that class's
     * original position in the order.
     */
    fun addUserProperty(userProperty: UserProperty) {
        propertiesByType[userProperty::class] = userProperty
    }
}
