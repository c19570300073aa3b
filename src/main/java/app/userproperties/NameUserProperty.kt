/*
 * Wraps a name string as a user property value kept by the base class.
 */
package app.userproperties

class NameUserProperty(value: String) : UserPropertyValue(value) {
}
