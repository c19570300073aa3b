/*
 * A closed set of login methods, each tagged with a provider id string.
 */
package app.model

import java.io.Serializable

sealed class LoginMethod(val providerId: String): Serializable {
    object FacebookLogin: LoginMethod("facebook")
    object EmailLogin: LoginMethod("email")
}
