package app.carwash

/**
 * What the user chose for one pay-at-the-pump request, in the order the fuel partner's options
 * list them.
 */
data class FuelingOptionsSource(
    val pumpNumber: Int,
    val emailReceiptPreference: Boolean,
    val receiptPreference: String?,
    val carWashProductId: String?,
    val loyaltyId: String?,
    val paymentSourceId: Long?,
    val googlePayToken: String?,
    val zipCode: String?,
    val storeId: String?,
    val kountSessionId: String?,
    val latitude: Double,
    val longitude: Double,
)
