/*
 * @Keep preserves this class's field names, which Gson matches to the stored JSON keys.
 */
package com.seltatix.libs.feature.recent.orders.cache

import androidx.annotation.Keep

@Keep
data class GuestRecentOrderProductData(
    val name: String,
    val quantity: Int,
    val totalCost: Double,
    val specialInstructions: String = "",
    val choices: List<GuestRecentOrderProductChoicesData> = emptyList()
)
