package com.seltatix.drabelio.sdk.p97.model.fuel

import kotlinx.serialization.Serializable

/**
 * The customer's receipt choices sent with a pay-outside request.
 */
@Serializable
data class P97PayOutsideCustomerPreferenceRequest(
    val emailReceiptPreference: Boolean,
    val receiptPreference: String?
)
