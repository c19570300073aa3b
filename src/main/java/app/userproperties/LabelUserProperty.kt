/*
 * Wraps a label string as a user property value kept by the base class.
 */
package app.userproperties

class LabelUserProperty(value: String) : UserPropertyValue(value) {
}
