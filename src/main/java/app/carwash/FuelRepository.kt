package app.carwash

import app.location2.LoadPolicy
import criteria.StoreIdCriteria

/**
 * Fuel stores and pay-at-the-pump transactions of the fuel partner.
 */
interface FuelRepository {
    suspend fun getTransaction(transactionId: String): FuelTransactionResult

    /**
     * Cancels fuelling at the pump; true when the partner accepted the cancel.
     */
    suspend fun isPaymentComplete(transactionId: String): Boolean

    suspend fun getStatus(transactionId: String): FuelStatus

    suspend fun getFuelStore(key: StoreIdCriteria, policy: LoadPolicy): FuelStore?

    /**
     * Authorises the pump and returns the new transaction's id.
     */
    suspend fun submitFuel(options: FuelingOptionsSource): String
}
