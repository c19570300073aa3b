/*
 * Helpers that read property values from a list or from a TypeRegistry.
 */
package app.userproperties

import app.location2.TypeRegistry
import app.location2.UserProperty
import kotlin.reflect.KClass

/**
 * isInstance also matches subclasses, and the first match wins. A match that is not a
 * UserPropertyValue throws on the cast.
 */
fun List<UserProperty>.findUserProperty(userPropertyType: Class<*>): UserPropertyValue? = firstOrNull { userPropertyType.isInstance(it) }?.let { userPropertyType.cast(it) as UserPropertyValue }
/**
 * Looks up the exact class key, so subclasses don't match as they do in findUserProperty. A
 * missing key yields null.
 */
fun TypeRegistry.getUserPropertyValue(userPropertyType: Class<*>) = (getAdapter(userPropertyType.kotlin) as UserPropertyValue?)?.value
fun TypeRegistry.getUserPropertyValueByKClass(userPropertyType: KClass<*>) = (getAdapter(userPropertyType) as UserPropertyValue?)?.value
