package app.order.utils

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import db.DeliveryMode2
import orderstatus.hasPickupWindow
import orderstatus.isReadyRelative
import qh.OrderUtils

/** States of a placed order as the recent-order card tells them (the detail screen's rules). */
fun isCompleted(order: RecentOrder): Boolean = order.status == "Completed"

fun isCurbside(order: RecentOrder): Boolean = OrderUtils.getOrderType(order) == DeliveryMode2.Curbside

fun isReadyForPickup(order: RecentOrder): Boolean = order.hasPickupWindow()

fun isPickupSoon(order: RecentOrder): Boolean = order.isReadyRelative()
