/*
 * Wraps view-item builders for one category or a list of categories. Only results that are
 * ProductDetailsViewItem instances are kept, and every other item type is dropped.
 */
package app.menu.modifiers

import com.seltatix.apps.stock.views.order.product.modifiers.ProductDetailsViewItem

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

object ModifierRequestFactory {
    fun createCategoryActions(
        category: ProductModifierCategory,
        extraInfo: ModifiersExtraInfo
    ) = getCategoryViewItems(category, extraInfo).filterIsInstance<ProductDetailsViewItem>()

    fun createCategoriesActions(
        categories: List<ProductModifierCategory>,
        extraInfo: ModifiersExtraInfo
    ) = getCategoriesViewItems(categories, extraInfo).filterIsInstance<ProductDetailsViewItem>()
}
