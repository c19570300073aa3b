package app.store2

import app.location2.SearchCriteria

/**
 * Picks no store.
 */
object EmptyRequest : SearchCriteria
