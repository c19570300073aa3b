package app.date

interface PaymentRepository {
    suspend fun getPaymentMethods(): List<PaymentMethod>

    suspend fun delete(paymentMethod: PaymentMethod)

    /**
     * Registers a newly entered card and returns its payment source id.
     */
    suspend fun addCreditCard(paymentMethod: PaymentMethod, lat: Double, lon: Double, sessionId: String): Long
}
