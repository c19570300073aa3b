package app.p97

import app.fuel.api.FuelRemoteDataSource
import app.payment.p97.CreditCardStore
import com.seltatix.drabelio.sdk.p97.model.fuel.P97InputFuelingOptions
import com.seltatix.drabelio.sdk.p97.model.payment.P97CreditCard
import stores.FuelStoreProvider

/**
 * The fuel partner's clients for fueling, stores and the card wallet, sharing one session.
 */
interface P97Component {
    fun fuelClient(): FuelRemoteDataSource<P97InputFuelingOptions>
    fun fuelStore(): FuelStoreProvider
    fun creditCardStore(): CreditCardStore<P97CreditCard>

    /**
     * Forgets the session's cached tokens, so the next call loads them again.
     */
    fun clear()
}
