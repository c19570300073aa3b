package stores

import com.seltatix.drabelio.sdk.p97.store.P97Store
import criteria.StoreIdCriteria

/**
 * Loads fuel stores; null means no store was found for the criteria.
 */
interface FuelStoreProvider {
    suspend fun getStoreById(criteria: StoreIdCriteria): P97Store?
}
