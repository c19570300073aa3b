/*
 * Wraps an id string as a user property value kept by the base class.
 */
package app.userproperties

class IdUserProperty(value: String) : UserPropertyValue(value) {
}
