package rf

import app.userproperties.UserPropertyValue

// The e-mail sign-up form's fields, as the user properties the account calls read.
typealias FirstNameProperty = app.userproperties.IdUserProperty
typealias LastNameProperty = app.userproperties.NameUserProperty
typealias BirthdayProperty = app.userproperties.DateTimeUserProperty
typealias PasswordProperty = app.userproperties.PasswordProperty
typealias NewsletterProperty = app.userproperties.MarketingOptInProperty
/** The terms agreement (terms_and_conditions). */
typealias TobaccoAgreementProperty = app.dashin.InfoDialog
typealias UserInfo = app.userproperties.ImmutableUserProperties

/** The password typed again; only checked against the password, never sent. */
class PasswordConfirmProperty(value: String) : UserPropertyValue(value)
