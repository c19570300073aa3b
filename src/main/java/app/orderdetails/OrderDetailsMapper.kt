/*
 * Maps a Basket to SimpleOrderDetailsData for OrderDetailsView, converting the basket's
 * DeliveryDetails into an Address. When the basket has no delivery details, a default Address() is
 * used instead.
 */
package app.orderdetails

import android.content.res.Resources
import app.location2.DeliveryDetails
import com.seltatix.DrabeLioCoreSDK.Models.Address
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.apps.stock.utils.getPickupTimeText

fun toSimpleOrderDetails(
    basket: Basket,
    resources: Resources,
): SimpleOrderDetailsData {
    return buildSimpleOrderDetails(
        basket = basket,
        resources = resources,
    )
}

/**
 * Building and street are joined by one space, and empty parts are dropped: building "12" with
 * street "Main St" gives "12 Main St", and an empty building gives just "Main St".
 */
private fun toAddress(details: DeliveryDetails): Address {
    return Address(
        listOf(details.building, details.streetAddress)
            .filter { it.isNotEmpty() }
            .joinToString(separator = " "),
        "",
        details.city,
        "",
        details.zipCode,
        "",
    )
}

private fun buildSimpleOrderDetails(
    basket: Basket,
    resources: Resources,
): SimpleOrderDetailsData {
    return SimpleOrderDetailsData(
        deliveryMode = basket.deliveryMode.deliveryModeType,
        storeName = basket.store.name,
        address = basket.store.address,
        timeWanted = basket.getPickupTimeText(resources),
        deliveryAddress = basket.deliveryAddress?.let(::toAddress) ?: Address(),
    )
}
