/*
 * Serializable add-card result; none of the five fields has a default, so decoding needs every
 * key.
 */
package com.seltatix.drabelio.sdk.p97.model.payment

import kotlinx.serialization.Serializable

@Serializable
data class P97AddCreditCardResponse(
    val result: Boolean,
    val userPaymentSourceId: Long,
    val referenceNumber: String,
    val enrollmentDataAction: String,
    val reasonCode: String
)
