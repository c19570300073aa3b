/*
 * Formats a recent order's ready time three ways. The first is a pickup window read from the
 * order's ready date. The other two are relative and absolute texts that ReadyTimeInfo builds from
 * the parsed ready time and the store's current local time. Both ReadyTimeInfo paths show a
 * duration only for ASAP orders, and they log and return an empty string if anything throws.
 */
package com.seltatix.apps.stock.utils

import android.content.res.Resources
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import app.convert.DateConverter
import qh.OrderUtils
import app.resources2.ResourceIds2
import app.store2.currentLocalTime
import java.time.LocalDateTime
import timber.log.Timber

class OrderTimeFormatter {
    companion object {
        /**
         * The resource string must take two string arguments in this order: date as M/dd, then
         * time as h:mm a, e.g. 3/07 and 2:30 PM. It has no catch, so failures reach the caller.
         */
        fun formatPickupWindow(resources: Resources, recentOrder: RecentOrder): String {
            val date = DateConverter.toDate(OrderUtils.readyDateTime(recentOrder))
            return String.format(
                resources.getString(ResourceIds2.resIdLowerS4),
                DateUtils.formatDate(date, "M/dd"),
                DateUtils.formatDate(date, "h:mm a"),
            )
        }

        /**
         * readyTime must match OrderUtils.formatter(), or the parse throws and the result is an
         * empty string.
         */
        fun formatReadyRelative(resources: Resources, recentOrder: RecentOrder) =
            try {
                ReadyTimeInfo(
                    LocalDateTime.parse(recentOrder.readyTime, OrderUtils.formatter()),
                    recentOrder.store.currentLocalTime(),
                ).formatRelativeTime(
                    resources,
                    resources.getString(ResourceIds2.resIdLowerO5),
                    showDuration = recentOrder.isAsapOrder(),
                )
            } catch (e: Throwable) {
                Timber.e(e)
                ""
            }

        /**
         * Same steps as formatReadyRelative, but through formatPickupTime with its own label
         * resource.
         */
        fun formatReadyAbsolute(resources: Resources, recentOrder: RecentOrder) =
            try {
                ReadyTimeInfo(
                    LocalDateTime.parse(recentOrder.readyTime, OrderUtils.formatter()),
                    recentOrder.store.currentLocalTime(),
                ).formatPickupTime(
                    resources,
                    resources.getString(ResourceIds2.resIdLowerN5),
                    showDuration = recentOrder.isAsapOrder(),
                )
            } catch (e: Throwable) {
                Timber.e(e)
                ""
            }
    }
}
