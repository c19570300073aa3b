package qh

import com.seltatix.DrabeLioCoreSDK.Models.RecentOrder
import com.seltatix.apps.stock.utils.getTimeFormatter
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
}
