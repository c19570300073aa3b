/*
 * Wraps a ChoiceValue as a user property value kept by the base class.
 */
package app.userproperties

import app.location2.ChoiceValue

class ChoiceUserProperty(value: ChoiceValue) : UserPropertyValue(value) {
}
