package xf

import app.location2.UserSessionProperty

/**
 * The store with this id.
 */
data class StoreIdRequest(val id: String) : UserSessionProperty
