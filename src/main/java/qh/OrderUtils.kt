package qh

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.utils.getTimeFormatter
import db.DeliveryMode2
import orderstatus.isCompleted
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

object OrderUtils {
    /** The ordering API's date-time format, e.g. "20240305 16:30". */
    @JvmStatic
    fun formatter(): DateTimeFormatter = getTimeFormatter()

    /** The order's ready time; throws DateTimeParseException when it is not in that format. */
    @JvmStatic
    fun readyDateTime(recentOrder: RecentOrder): LocalDateTime =
        LocalDateTime.parse(recentOrder.readyTime, formatter())

    /** The order's hand-off mode, from its delivery mode string. */
    @JvmStatic
    fun getOrderType(recentOrder: RecentOrder): DeliveryMode2 = DeliveryMode2.fromString(recentOrder.deliveryMode)

    /** Whether the order is brought to the customer (delivery or dispatch). */
    @JvmStatic
    fun isDelivery(recentOrder: RecentOrder): Boolean =
        getOrderType(recentOrder).let { it == DeliveryMode2.Delivery || it == DeliveryMode2.Dispatch }

    /** Whether the ready time falls on today, so it is told relative to now. */
    @JvmStatic
    fun isRelativeReadyTime(recentOrder: RecentOrder): Boolean =
        runCatching { readyDateTime(recentOrder).toLocalDate() == LocalDate.now() }.getOrDefault(false)

    /** A completed order opens its details (to order it again); one still under way opens its status. */
    @JvmStatic
    fun shouldShowDetails(recentOrder: RecentOrder): Boolean = recentOrder.isCompleted
}
