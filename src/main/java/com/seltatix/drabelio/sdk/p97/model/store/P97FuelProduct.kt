/*
 * Serializable fuel grade record in which every field is required and non-null, holding cash and
 * credit prices as Double beside a preformatted credit price string.
 */
package com.seltatix.drabelio.sdk.p97.model.store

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
    val formattedCreditPrice: String,
)
