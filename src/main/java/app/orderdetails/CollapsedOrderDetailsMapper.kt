/*
 * Maps a Basket to CollapsedOrderDetailsData through a public wrapper around a private builder,
 * taking the delivery mode type, store name, pickup time text, total product count and delivery
 * street from the basket.
 */
package app.orderdetails

import android.content.res.Resources
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.apps.stock.utils.getPickupTimeText

fun toCollapsedOrderDetails(
    basket: Basket,
    resources: Resources,
): CollapsedOrderDetailsData {
    return buildCollapsedOrderDetails(
        basket = basket,
        resources = resources,
    )
}

private fun buildCollapsedOrderDetails(
    basket: Basket,
    resources: Resources,
): CollapsedOrderDetailsData {
    return CollapsedOrderDetailsData(
        deliveryMode = basket.deliveryMode.deliveryModeType,
        storeName = basket.store.name,
        timeWanted = basket.getPickupTimeText(resources),
        productQuantity = basket.totalProductsCount,
        deliveryStreet = basket.getDeliveryAddress()?.streetAddress.orEmpty(),
    )
}
