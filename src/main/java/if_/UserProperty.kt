package if_

/** A field of the account form as the sign-up/sign-in code keys it. */
typealias UserProperty = app.location2.UserProperty

/** The same form field, as the e-mail sign-up screen names it. */
typealias ValidationError = app.location2.UserProperty
