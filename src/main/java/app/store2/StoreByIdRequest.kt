package app.store2

import app.location2.UserSessionProperty

/**
 * The store with this store number.
 */
data class StoreByIdRequest(val storeNumber: String) : UserSessionProperty
