/*
 * Marks a user property value that holds a store number.
 */
package app.resources2

import app.userproperties.UserPropertyValue

class StoreNumberProperty(value: String) : UserPropertyValue(value)
