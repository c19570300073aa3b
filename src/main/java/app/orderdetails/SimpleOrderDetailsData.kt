/*
 * Order summary consumed by OrderDetailsView: mode, store name and address, wanted time, delivery
 * address.
 */
package app.orderdetails

import app.location2.PostalAddress
import com.seltatix.drabelio.core.api.DeliveryMode

data class SimpleOrderDetailsData(
    val deliveryMode: DeliveryMode,
    val storeName: String,
    val address: PostalAddress,
    val timeWanted: String,
    val deliveryAddress: PostalAddress,
)
