/*
 * Models token state; only the Empty case is defined.
 */
package app.auth3

sealed class TokenState {
    object Empty : TokenState()
}
