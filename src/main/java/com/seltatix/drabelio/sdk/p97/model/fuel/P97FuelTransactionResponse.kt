/*
 * Decodes a fuel transaction result with kotlinx.serialization, carrying pump, store, monetary
 * totals, receipt lines and line items.
 */
package com.seltatix.drabelio.sdk.p97.model.fuel

import kotlinx.serialization.Serializable

/**
 * receiptData and lineItems default to empty lists when absent from the JSON, while every other
 * field must be present or decoding fails.
 */
@Serializable
data class P97FuelTransactionResponse(
    val transactionId: String,
    val receiptData: List<String> = emptyList(),
    val pumpNumber: String,
    val currency: String,
    val totalAmount: Double,
    val totalDiscount: Double,
    val subtotal: Double,
    val taxAmount: Double,
    val lineItems: List<P97LineItem> = emptyList(),
    val storeNumber: String,
)
