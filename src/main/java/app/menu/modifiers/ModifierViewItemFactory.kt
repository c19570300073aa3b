/*
 * Flattens product modifier categories into one list of view items for display. For each category,
 * the flags in ModifiersExtraInfo pick one of four results: nothing, the bare modifier items, a
 * single custom-grouping item, or a header followed by one item per modifier. The checks run in a
 * fixed order, so the first one that matches decides the result.
 */
package app.menu.modifiers

import app.menu.modifiers.CategoryFilter.CategoryKinds
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.utils.hasMetaData
import com.seltatix.apps.stock.utils.hasSpecialMetaData
import com.seltatix.apps.stock.views.order.product.modifiers.CustomGroupingCategoryViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.GenericModifierViewItem
import com.seltatix.apps.stock.views.order.product.modifiers.ModifierCategoryHeaderViewItem

fun getCategoryViewItems(
    category: ProductModifierCategory,
    extraInfo: ModifiersExtraInfo,
): List<Any> = buildCategoryItems(category, extraInfo)

fun getCategoriesViewItems(
    categories: List<ProductModifierCategory>,
    extraInfo: ModifiersExtraInfo,
): List<Any> = buildCategoryListItems(categories, extraInfo)

private fun buildCategoryItems(
    category: ProductModifierCategory,
    extraInfo: ModifiersExtraInfo,
): List<Any> {
    // This check runs first, so a special-metadata category is dropped even when skipRoot is set.
    if (extraInfo.removeMIAM && category.hasSpecialMetaData()) {
        return emptyList()
    }
    // Skipping the root also bypasses the show-only and custom-grouping checks below. The copy
    // clears skipRoot so the flag is not passed on to each item.
    if (extraInfo.skipRoot) {
        return category.modifiers.flatMap { modifier ->
            modifierViewItems(
                modifier = modifier,
                category = category,
                extraInfo = extraInfo.copy(skipRoot = false),
            )
        }
    }
    // In show-only mode, a category without the show-only metadata gives nothing.
    if (extraInfo.showOnlyRenderChildren &&
        !category.hasMetaData(
            CategoryKinds.showOnlyMetaData(),
        )
    ) {
        return emptyList()
    }

    // Custom grouping replaces the header and all modifier rows with one item.
    if (category.hasMetaData(
            CategoryKinds.customGroupingMetaData(),
        )
    ) {
        return listOf(CustomGroupingCategoryViewItem(category))
    }

    val baseList = listOf(ModifierCategoryHeaderViewItem(category))
    val modifierViewItems =
        category.modifiers.flatMap { modifier ->
            modifierViewItems(
                modifier = modifier,
                category = category,
                extraInfo = extraInfo,
            )
        }
    // A category with three modifiers yields four items: the header first, then the modifiers in
    // their original order.
    return baseList + modifierViewItems
}

/**
 * Concatenates the items for each category in input order; an empty input gives an empty list.
 */
private fun buildCategoryListItems(
    categories: List<ProductModifierCategory>,
    extraInfo: ModifiersExtraInfo,
): List<Any> =
    categories.flatMap { category ->
        buildCategoryItems(
            category = category,
            extraInfo = extraInfo,
        )
    }

private fun modifierViewItems(
    modifier: ProductModifier,
    category: ProductModifierCategory,
    extraInfo: ModifiersExtraInfo,
): List<Any> =
    listOf(
        GenericModifierViewItem(
            category = category,
            modifier = modifier,
            extraInfo = extraInfo,
        ),
    )
