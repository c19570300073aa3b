package api

/** One account property, the key of a password validation result. */
typealias UserProperty = app.location2.UserProperty
