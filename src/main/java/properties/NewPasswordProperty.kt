package properties

/** The password to set: the account update sends it as the password and its confirmation. */
typealias NewPasswordProperty = app.userproperties.PasswordProperty
