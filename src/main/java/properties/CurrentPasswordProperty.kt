package properties

import app.userproperties.UserPropertyValue

/** The member's current password, sent with a password change so the server can check it. */
class CurrentPasswordProperty(value: String) : UserPropertyValue(value)
