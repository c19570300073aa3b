package orderstatus

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import db.DeliveryMode2
import qh.OrderUtils

/** The ordering API's status of an order that has been handed off. */
val RecentOrder.isCompleted: Boolean get() = status == "Completed"

/** A drive-thru order is picked up at the store's pickup window. */
fun RecentOrder.hasPickupWindow(): Boolean = OrderUtils.getOrderType(this) == DeliveryMode2.DriveThru

/** Whether the ready time is told relative to now (it falls on today). */
fun RecentOrder.isReadyRelative(): Boolean = OrderUtils.isRelativeReadyTime(this)
