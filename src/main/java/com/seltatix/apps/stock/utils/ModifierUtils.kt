/*
 * Extends ProductModifier for the tree searches in ModifierCategoryUtils and for reading its
 * metadata and selection state. The lookups return an empty string or false when the list they
 * read is null.
 */
package com.seltatix.apps.stock.utils

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

fun ProductModifier.findCategoryInModifier(
    recursive: Boolean,
    transform: (ProductModifierCategory) -> Boolean
): ProductModifierCategory? {
    this.modifierCategories?.forEach { category ->
        if (transform(category)) return category

        if (recursive) {
            category.findNestedCategory(recursive, transform)?.let { return it }
        }
    }
    return null
}

/**
 * When a category list exists, its search result is returned even if null, so nothing after that
 * runs.
 */
fun ProductModifier.findSelfOrNestedModifier(
    recursive: Boolean,
    transform: (ProductModifier) -> Boolean
): ProductModifier? {
    if (transform(this)) return this

    modifierCategories?.let {
        return it.findModifierInCategories(recursive, transform)
    }
    return null
}

/**
 * The key match ignores case, and the first matching entry wins.
 */
fun ProductModifier.getWashPluCode(): String {
    return metaDataList?.firstOrNull {
        it.key.equals("wash-plu", ignoreCase = true)
    }?.value ?: ""
}

fun ProductModifier.getWashType(): String {
    return metaDataList?.firstOrNull {
        it.key.equals("wash-type", ignoreCase = true)
    }?.value ?: ""
}

fun ProductModifier.hasSelectedCategories(): Boolean {
    val categories = modifierCategories.orEmpty()
    if (categories.isEmpty()) return false
    return categories.any { category ->
        category.selectedModifiers.orEmpty().isNotEmpty()
    }
}

/**
 * Both key and value must match washTypeMeta, ignoring case.
 */
fun ProductModifier.hasMatchingMetaData(): Boolean {
    val tagList = metaDataList ?: return false
    val filter = ProductConstants.instance.washTypeMeta
    return tagList.firstOrNull {
        it.key.equals(filter.key, ignoreCase = true)
            && it.value.equals(filter.value, ignoreCase = true)
    } != null
}

/**
 * A null or empty category list counts as satisfied.
 */
fun ProductModifier.areRequiredCategoriesSatisfied(): Boolean {
    val categories = modifierCategories
    val unsatisfiedCategories = categories?.filter { category ->
        !category.areAllRequiredModifiersSelected()
    }
    return unsatisfiedCategories.isNullOrEmpty()
}
