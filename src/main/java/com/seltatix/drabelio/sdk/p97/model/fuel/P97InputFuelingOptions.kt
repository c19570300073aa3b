/*
 * Describes fueling request inputs as read-only properties; only the pump number, email receipt
 * flag and coordinates must be non-null.
 */
package com.seltatix.drabelio.sdk.p97.model.fuel

interface P97InputFuelingOptions {
    val storeId : String?
    val pumpNumber: Int
    val loyaltyId: String?
    val receiptPreference: String?
    val kountSessionId: String?
    val emailReceiptPreference: Boolean
    val googlePayToken: String?
    val paymentSourceId: Long?
    val carWashProductId: String?
    val zipCode: String?
    val latitude: Double
    val longitude: Double
}
