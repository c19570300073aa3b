package criteria

import stores.StoreCriteria

/**
 * Looks a store up by its id.
 */
data class StoreIdCriteria(val id: String) : StoreCriteria
