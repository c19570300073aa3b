/*
 * Wraps a free text string as a user property value kept by the base class.
 */
package app.userproperties

class TextUserProperty(value: String) : UserPropertyValue(value) {
}
