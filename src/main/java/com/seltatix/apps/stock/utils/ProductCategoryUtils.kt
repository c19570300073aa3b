/*
 * Filters a store's menu categories and groups them by a parent-category metadata entry, merging
 * categories that share a parent into one wrapper of ids.
 */
package com.seltatix.apps.stock.utils

import app.ordering.MenuManager
import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory
import com.seltatix.DrabeLioCoreSDK.Models.Store
import db.DataSource

/**
 * First metadata value keyed parent-category; null if the list or key is missing.
 */
fun ProductCategory.getParentCategoryName(): String? {
    return metaDataList?.find { it.key == "parent-category" }?.value
}

/**
 * Default filter drops hidden categories and, unless includeMatching, those with matching
 * metadata; a null menu yields an empty list.
 */
fun MenuManager.getVisibleCategories(
    store: Store,
    includeMatching: Boolean,
    dataOrigin: DataSource = DataSource.CachedData,
    filter: (ProductCategory) -> Boolean = { !it.isHidden && (if (!includeMatching) !it.hasMatchingMetaData() else true) }
): List<ProductCategoryWrapper> {
    @Suppress("UNCHECKED_CAST")
    val categories = loadMenu(store, dataOrigin, false) as List<ProductCategory>? ?: emptyList()
    val filteredCategories = categories.filter(filter)
    return groupByParentCategory(filteredCategories)
}

/**
 * Keeps first-seen order: A(parent P), B(no parent), C(parent P) gives [P: ids of A and C with A's
 * image; B: id of B].
 */
fun groupByParentCategory(productCategories: List<ProductCategory>): MutableList<ProductCategoryWrapper> {
    val categoryWrappers: MutableList<ProductCategoryWrapper> = mutableListOf()
    for (productCategory in productCategories) {
        val parentCategory = productCategory.getParentCategoryName()
        if (parentCategory != null) {
            // Scans all wrappers, so a parented category can also join one built from a parentless
            // category named like its parent.
            val categoryWrapper = categoryWrappers.firstOrNull {
                it.name == parentCategory
            }
            if (categoryWrapper != null) {
                categoryWrapper.productCategories.add(productCategory.productCategoryId!!)
                continue
            }
            categoryWrappers.add(
                ProductCategoryWrapper(
                    parentCategory,
                    productCategory.imageUrl,
                    mutableListOf(productCategory.productCategoryId)
                )
            )
        } else {
            categoryWrappers.add(
                ProductCategoryWrapper(
                    productCategory.name,
                    productCategory.imageUrl,
                    mutableListOf(productCategory.productCategoryId)
                )
            )
        }
    }
    return categoryWrappers
}
