/*
 * Holds one fee as a description, a note and an amount, all required.
 */
package com.seltatix.libs.feature.recent.orders.cache

import androidx.annotation.Keep

@Keep
data class GuestRecentOrderFeeData(
    val description: String,
    val note: String,
    val amount: Double
)
