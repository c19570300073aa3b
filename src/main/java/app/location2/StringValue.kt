/*
 * Wraps a String as one of ValueBase's sealed subtypes.
 */
package app.location2

class StringValue(value: String) : ValueBase(value)
