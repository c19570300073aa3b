/*
 * Picks the login method: Facebook login when the registry has an adapter for CodeUserProperty,
 * email login otherwise.
 */
package app.analytics

import app.location2.TypeRegistry
import app.model.LoginMethod
import app.userproperties.CodeUserProperty

object UserTypeResolver {

    @JvmStatic
    fun resolveUserType(userProperties: TypeRegistry): LoginMethod =
        if (userProperties.hasAdapter(CodeUserProperty::class)) {
            LoginMethod.FacebookLogin
        } else {
            LoginMethod.EmailLogin
        }
}
