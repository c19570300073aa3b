package com.seltatix.libs.drabelio.api.models

import q9.c_2

/**
 * rewardId defaults to null and quantity defaults to 1; the other five fields have no defaults and
 * must be supplied.
 */
data class WashSubmitRequest(
    @c_2("transactionId")
    val transactionId: String,
    @c_2("rewardId")
    val rewardId: Long? = null,
    @c_2("productId")
    val productId: String,
    @c_2("quantity")
    val quantity: Int = 1,
    @c_2("locationId")
    val locationId: String,
    @c_2("jwt")
    val jwt: String,
    @c_2("paymentData")
    val paymentData: WashPaymentData
)
