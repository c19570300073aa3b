package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * When omitted, quantity defaults to 1 and paymentData to a no-argument instance.
 */
data class WashValidateRequest(
    @c_2("transactionId") val transactionId: String,
    @c_2("rewardId") val rewardId: Long,
    @c_2("productId") val productId: String,
    @c_2("quantity") val quantity: Int = 1,
    @c_2("locationId") val locationId: String,
    @c_2("paymentData") val paymentData: WashValidatePaymentData = WashValidatePaymentData(),
)
