/*
 * View event asking to show a product's details, carrying its analytics list source.
 */
package app.home

import analytics.EventTracker
import com.seltatix.DrabeLioCoreSDK.Models.Product

data class ShowProductDetails(
    val product: Product,
    val analyticsItemSource: EventTracker.ProductListSource,
) : ViewEvent()
