package app.fuel2

import criteria.StoreIdCriteria

/** Looks a fuel station up by the store number of the store it belongs to. */
fun FuelStoreRequest(storeNumber: String) = StoreIdCriteria(storeNumber)
