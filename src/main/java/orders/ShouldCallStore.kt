package orders

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import qh.OrderUtils

/**
 * A delivered order is not fetched from the store, so its confirmation offers to call the store;
 * any other hand-off offers directions to it.
 */
fun RecentOrder.shouldCallStore(): Boolean = OrderUtils.isDelivery(this)
