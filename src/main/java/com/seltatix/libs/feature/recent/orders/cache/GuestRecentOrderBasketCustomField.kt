/*
 * Cached custom field of a guest's recent-order basket; @Keep stops shrinkers renaming its fields.
 */
package com.seltatix.libs.feature.recent.orders.cache

import androidx.annotation.Keep

@Keep
data class GuestRecentOrderBasketCustomField(
    val id: Long,
    val isRequired: Boolean,
    val label: String,
    val scope: String,
    val validationRegex: String,
    val value: String
)
