/*
 * Pairs a recent order with its delivery status, which may be null.
 */
package app.order2

import com.seltatix.DrabeLioCoreSDK.Models.DeliveryStatus
import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder

data class RecentOrderWrapper(
    val recentOrder: RecentOrder,
    val deliveryStatus: DeliveryStatus?
)
