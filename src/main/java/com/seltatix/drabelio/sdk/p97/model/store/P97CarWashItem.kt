/*
 * One car wash product decoded by kotlinx.serialization, carrying a numeric unit price alongside
 * preformatted price text.
 */
package com.seltatix.drabelio.sdk.p97.model.store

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
