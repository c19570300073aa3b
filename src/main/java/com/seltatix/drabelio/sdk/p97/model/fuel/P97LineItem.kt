/*
 * Models one item of a fuel purchase as serializable data, with numeric price, quantity and total
 * beside formatted strings; only carWashDetail may be absent on decode, defaulting to null.
 */
package com.seltatix.drabelio.sdk.p97.model.fuel

import kotlinx.serialization.Serializable

@Serializable
data class P97LineItem(
    val unitPrice: Double,
    val unitOfMeasure: String,
    val formattedUnitPrice: String,
    val itemId: String,
    val itemDescription: String,
    val posCode: String,
    val paymentSystemProductCode: String,
    val quantity: Double,
    val total: Double,
    val formattedTotal: String,
    val isFuelItem: Boolean,
    val carWashDetail: P97CarWashDetail? = null
)
