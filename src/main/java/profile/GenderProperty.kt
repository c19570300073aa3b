package profile

import app.userproperties.UserPropertyValue

/**
 * The user's favourite store number, as UserAccountRepository sends it with a registration or
 * profile update.
 */
class GenderProperty(value: String) : UserPropertyValue(value)
