/*
 * Adapts a remote fuel data source and a fuel store provider to the FuelRepository interface,
 * converting their results into the app's fuel types. Transaction calls go straight to the remote
 * source with no caching. Stores are kept in an in-memory map keyed by store id, and the load
 * policy decides whether that map is consulted.
 */
package app.carwash

import app.fuel.api.FuelRemoteDataSource
import app.location2.LoadPolicy
import delivery.FetchPolicy
import com.seltatix.drabelio.sdk.p97.model.fuel.P97InputFuelingOptions
import criteria.StoreIdCriteria
import stores.FuelStoreProvider

class FuelRepositoryImpl(
    private val fuelStoreProvider: FuelStoreProvider,
    private val fuelRepository: FuelRemoteDataSource<P97InputFuelingOptions>
) : FuelRepository {

    /**
     * Keyed by StoreIdCriteria.id, and a value may be null when a lookup found no store.
     */
    private val storeCache: MutableMap<String, FuelStore?> = mutableMapOf()

    override suspend fun getTransaction(transactionId: String): FuelTransactionResult {
        return fuelRepository.fetchTransaction(transactionId).toFuelTransaction()
    }

    override suspend fun isPaymentComplete(transactionId: String) =
        fuelRepository.cancelTransaction(transactionId)

    override suspend fun getStatus(transactionId: String): FuelStatus {
        return FuelStatus.from(fuelRepository.getTransactionStatus(transactionId))
    }

    override suspend fun getFuelStore(key: StoreIdCriteria, policy: LoadPolicy): FuelStore? {
        // Cached entries are used depending on the policy; otherwise the store is loaded and cached
        when (policy) {
            FetchPolicy.CACHE -> return storeCache[key.id]
            FetchPolicy.CACHE_PREFERRED -> storeCache[key.id]?.let { store ->
                return store
            }
        }
        // Any policy other than CACHE or CACHE_PREFERRED always reaches this load, and
        // CACHE_PREFERRED reaches it when nothing non-null is cached. A lookup that finds nothing
        // caches null, which CACHE then returns and CACHE_PREFERRED treats as missing.
        val store = fuelStoreProvider.getStoreById(key)?.toFuelStore()
        storeCache[key.id] = store
        return store
    }

    override suspend fun submitFuel(userSession: FuelingOptionsSource) =
        fuelRepository.payOutside(userSession.toFuelingOptions())
}
