package xf

import app.location2.UserSessionProperty

/**
 * Every store the user saved as favorite.
 */
object FavoriteStoresRequest : UserSessionProperty
