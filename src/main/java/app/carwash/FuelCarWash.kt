/*
 * Holds a car-wash purchase's code, optional expiration, expiry flag and unit price.
 */
package app.carwash

import java.time.LocalDateTime

data class FuelCarWash(
    val code: String,
    val expiration: LocalDateTime?,
    val expires: Boolean,
    val unitPrice: Double,
)
