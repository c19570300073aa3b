/*
 * Serializable fuel product record with its grade, octane rating, cash and credit prices, unit and
 * currency. No field has a default, so each key must be present when it is decoded.
 */
package com.seltatix.drabelio.sdk.p97.networking.response

import kotlinx.serialization.Serializable

@Serializable
data class P97FuelProduct(
    val key: String,
    val gradeType: String,
    val name: String,
    val standardProductCode: String,
    val cashPrice: Double,
    val creditPrice: Double,
    val octaneRating: Int,
    val productCode: String,
    val uom: String,
    val currencyCode: String,
    val formattedCreditPrice: String
)
