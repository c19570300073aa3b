/*
 * Wraps a code string as a user property value kept by the base class.
 */
package app.userproperties

class CodeUserProperty(value: String) : UserPropertyValue(value) {
}
