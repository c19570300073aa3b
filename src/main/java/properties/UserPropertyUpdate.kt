package properties

/** The properties of one account update, built from the properties given. */
typealias UserPropertyUpdate = app.userproperties.MutableUserProperties
