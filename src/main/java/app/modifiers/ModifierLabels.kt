/*
 * Works out the image, title and subtitle for a custom-grouping category row. When exactly one
 * modifier is selected, that modifier's name becomes the title and the subtitle lists the
 * selections inside its nested categories. Otherwise the row uses the category label and all of
 * the category's selected modifier strings.
 */
package app.modifiers

import com.seltatix.apps.stock.views.order.product.modifiers.CustomGroupingCategoryViewItem

fun getModifierImageUrl(item: CustomGroupingCategoryViewItem): String =
    findModifierImage(item)

fun getSelectedModifierText(item: CustomGroupingCategoryViewItem): String =
    buildSelectedText(item)

fun getLabel(item: CustomGroupingCategoryViewItem): String = buildLabel(item)

private fun findModifierImage(item: CustomGroupingCategoryViewItem): String {
    // Empty when the metadata list is null or has no modifier-image entry.
    return item.category.metaDataList
        ?.firstOrNull { it.key == "modifier-image" }
        ?.value.orEmpty()
}

private fun hasSingleSelection(item: CustomGroupingCategoryViewItem): Boolean {
    return (item.category.selectedModifiers ?: emptyList()).size == 1
}

private fun buildSelectedText(item: CustomGroupingCategoryViewItem): String {
    val selectedStrings =
        if (hasSingleSelection(item)) {
            val modifier = item.category.selectedModifiers[0].productModifier
            val categoryStrings =
                modifier.modifierCategories
                    ?.flatMap { it.allSelectedModifierStrings }
                    .orEmpty()
            categoryStrings
        } else {
            item.category.allSelectedModifierStrings
        }
    // The strings are joined with ", ".
    return selectedStrings.joinToString()
}

private fun buildLabel(item: CustomGroupingCategoryViewItem): String {
    val baseLabel =
        item.category.metaDataList
            ?.find { it.key == "label-override-1" }
            ?.value
            ?: item.category.name

    return if (hasSingleSelection(item)) {
        item.category.selectedModifiers[0].productModifier.name
    } else {
        baseLabel
    }
}
