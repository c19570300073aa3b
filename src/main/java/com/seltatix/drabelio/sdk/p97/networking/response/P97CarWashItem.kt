/*
 * Serializable car wash product: code, description, numeric unit price, uom, currency code and an
 * already formatted price string.
 */
package com.seltatix.drabelio.sdk.p97.networking.response

import kotlinx.serialization.Serializable

@Serializable
data class P97CarWashItem(
    val standardProductCode: String,
    val description: String,
    val unitPrice: Double,
    val uom: String,
    val currencyCode: String,
    val formattedPrice: String
)
