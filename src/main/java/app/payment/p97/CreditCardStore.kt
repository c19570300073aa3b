package app.payment.p97

/**
 * The cards stored with the fuel partner's wallet. T is the card type.
 */
interface CreditCardStore<T> {
    /**
     * Lists the cards of the funding provider whose name passes the predicate.
     */
    suspend fun getPaymentMethods(fundingProviderName: (String) -> Boolean): List<T>
    suspend fun deleteCard(paymentMethod: T)

    /**
     * Registers a card and returns its payment source id.
     */
    suspend fun addCard(paymentMethod: T, lat: Double, long: Double, deviceId: String): Long
}
