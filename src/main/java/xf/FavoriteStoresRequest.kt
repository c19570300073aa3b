package xf

import app.location2.SearchCriteria

/**
 * Every store the user saved as favorite.
 */
object FavoriteStoresRequest : SearchCriteria
