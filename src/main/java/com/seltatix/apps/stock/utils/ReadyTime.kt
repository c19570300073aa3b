/*
 * Bundles a ready time and a store time into one immutable value.
 */
package com.seltatix.apps.stock.utils

import java.time.LocalDateTime

data class ReadyTimeInfo(
    val readyTime: LocalDateTime,
    val storeTime: LocalDateTime
)
