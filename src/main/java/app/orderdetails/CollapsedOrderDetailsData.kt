/*
 * Compact order summary fields for a collapsed view: mode, store, time, count, street.
 */
package app.orderdetails

import com.seltatix.drabelio.core.api.DeliveryMode

data class CollapsedOrderDetailsData(
    val deliveryMode: DeliveryMode,
    val storeName: String,
    val timeWanted: String?,
    val productQuantity: Int,
    val deliveryStreet: String?,
)
