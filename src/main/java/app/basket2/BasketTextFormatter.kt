/*
 * Builds user-facing text from string resources. It produces either a list of products unavailable
 * for the handoff mode or a summary of what changed when a basket was transferred to another
 * store.
 */
package app.basket2

import android.content.res.Resources
import app.resources2.ResourceIds2
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.apps.stock.utils.DeliveryModeUtils

private fun BasketProduct.productName(): CharSequence {
    return name
}

fun HandoffItemsUnavailable.formatProductList(resources: Resources): String {
    val handoffMode = DeliveryModeUtils.getLabel(handoffData.deliveryMode, resources).lowercase()
    val productText = resources.getString(
        ResourceIds2.basket_items_unavailable,
        handoffMode,
        basketProducts.filterIsInstance<BasketProduct>().distinctBy { p -> p.productId }.joinToString("\n") { p -> p.productName() }
    )
    return productText
}

fun BasketTransferCompleteEvent.formatSummary(
        resources: Resources,
        timeChanged: Boolean
): String {
    val splitList = mutableListOf<String>()

    if (timeChanged) {
        val changedTime = resources.getString(ResourceIds2.basket_time_changed)
        splitList.add(changedTime)
    }

    if (notTransferredProducts.isNotEmpty()) {
        val reason = resources.getString(ResourceIds2.basket_items_not_transferred, newBasket.store.name, notTransferredProducts.joinToString("\n"))
        splitList.add(reason)
    }

    // Parts are separated by a blank line. If the time did not change and every product
    // transferred, the result is an empty string.
    return splitList.joinToString("\n\n")
}
