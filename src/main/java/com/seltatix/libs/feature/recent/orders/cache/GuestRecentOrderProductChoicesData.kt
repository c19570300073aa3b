/*
 * Pairs a name with an integer quantity as an immutable value, both required.
 */
package com.seltatix.libs.feature.recent.orders.cache

import androidx.annotation.Keep

@Keep
data class GuestRecentOrderProductChoicesData(
    val name: String,
    val quantity: Int
)
