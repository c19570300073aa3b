package app.carwash

import app.fuel.api.FuelRemoteDataSource
import app.location2.LoadPolicy
import delivery.FetchPolicy
import provider.FuelStoreProvider
import store.StoreKey

class FuelRepositoryImpl(
    private val fuelStoreProvider: FuelStoreProvider,
    private val fuelRepository: FuelRemoteDataSource
) : FuelRepository {

    /**
     * Keyed by storeId only; a null value records a store that was not found.
     */
    private val storeCache: MutableMap<String, FuelStore?> = mutableMapOf()

    override suspend fun getFuelTransaction(transactionId: String): FuelTransaction {
        return fuelRepository.getFuelTransaction(transactionId).toFuelTransaction()
    }

    override suspend fun getTransactionRaw(transactionId: String) =
        fuelRepository.getTransactionRaw(transactionId)

    override suspend fun getPriceLabel(transactionId: String): FuelStatus {
        return FuelStatus.from(fuelRepository.getPriceLabel(transactionId))
    }

    override suspend fun getStore(key: StoreKey, policy: LoadPolicy): FuelStore? {
        // Cached entries are used depending on the policy; otherwise the store is loaded and cached
        when (policy) {
            // CACHE never loads, so a missing entry and a cached null both give null.
            FetchPolicy.CACHE -> return storeCache[key.storeId]
            // A cached null is not a hit, so a store that was not found is fetched again.
            FetchPolicy.CACHE_PREFERRED -> storeCache[key.storeId]?.let { store ->
                return store
            }
        }
        // Any other policy always fetches, then overwrites the cache entry, even with null.
        val store = fuelStoreProvider.getStoreById(key)?.toFuelStore()
        storeCache[key.storeId] = store
        return store
    }

    override suspend fun getFuelProducts(userSession: UserSessionProperty) =
        fuelRepository.getProducts(userSession.toFuelingOptions())
}
