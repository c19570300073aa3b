package xf

import app.location2.UserSessionProperty

/**
 * The user's favorite store.
 */
object FavoriteStoreRequest : UserSessionProperty
