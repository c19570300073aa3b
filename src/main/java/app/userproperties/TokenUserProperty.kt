/*
 * Wraps a token string, which may be null, as a user property value.
 */
package app.userproperties

class TokenUserProperty(value: String?) : UserPropertyValue(value) {
}
