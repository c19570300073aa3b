package app.fuel.api

import com.seltatix.drabelio.sdk.p97.model.fuel.P97FuelTransactionResponse

/**
 * The fuel partner's transaction calls. T is the fueling options a pay-outside request is built
 * from.
 */
interface FuelRemoteDataSource<T> {
    suspend fun fetchTransaction(id: String): P97FuelTransactionResponse
    suspend fun cancelTransaction(transactionId: String): Boolean
    suspend fun getTransactionStatus(transactionId: String): String

    /**
     * Starts fueling at the pump and returns the new transaction's id.
     */
    suspend fun payOutside(options: T): String
}
