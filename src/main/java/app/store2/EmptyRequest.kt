package app.store2

import app.location2.UserSessionProperty

/**
 * Picks no store.
 */
object EmptyRequest : UserSessionProperty
