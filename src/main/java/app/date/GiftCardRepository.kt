package app.date

interface GiftCardRepository {
    /**
     * Looks the card up with the ordering backend and returns it with its balance.
     */
    suspend fun fetchCardBalance(storedCard: StoredCardInput): GiftCardPaymentMethod
}
