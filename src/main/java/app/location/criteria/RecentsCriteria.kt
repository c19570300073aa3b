package app.location.criteria

import app.location2.SearchCriteria

/**
 * The stores of the user's recent orders.
 */
object RecentsCriteria : SearchCriteria
