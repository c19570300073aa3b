/*
 * Immutable arguments for the store detail screen, created only through two factories: forMode
 * without a schedule, and forSchedule with one. Through these factories, hasSchedule is true
 * exactly when storeSchedule is non-null.
 */
package com.seltatix.apps.stock.views.store.detail

import app.location2.Schedulable
import delivery.DeliveryModeType

class StoreDetailArgs private constructor(
    val mode: DeliveryModeType,
    private val hasSchedule: Boolean,
    val storeSchedule: Schedulable?
) {
    companion object {
        fun forMode(mode: DeliveryModeType): StoreDetailArgs {
            return StoreDetailArgs(mode, false, null)
        }

        fun forSchedule(storeSchedule: Schedulable, mode: DeliveryModeType): StoreDetailArgs {
            return StoreDetailArgs(mode, true, storeSchedule)
        }
    }
}
