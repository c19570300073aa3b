/*
 * Carries a store's mobile payment flags as six required booleans for kotlinx serialization.
 */
package com.seltatix.drabelio.sdk.p97.model.store

import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding throws when any flag is missing.
 */
@Serializable
data class P97MobilePaymentStatus(
    val allowInsidePayment: Boolean,
    val allowOutsidePayment: Boolean,
    val paymentsOffline: Boolean,
    val allowOrderAhead: Boolean,
    val allowScan: Boolean,
    val allowPostPay: Boolean
)
