/*
 * Searches a tree in which categories hold modifiers and modifiers may hold further categories,
 * and answers selection and metadata questions about a category. Category searches go depth-first
 * through findNestedCategory and ProductModifier.findCategoryInModifier calling each other, and
 * modifier searches through findNestedModifier and findSelfOrNestedModifier. Each search stops at
 * the first match in list order and returns null when nothing matches.
 */
package com.seltatix.apps.stock.utils

import com.seltatix.DrabeLioCoreSDK.Models.ProductMetaData
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected
import app.menu.modifiers.CategoryFilter

/**
 * Tests this category first, then the categories under each of its modifiers; a null modifier list
 * ends the search here.
 */
fun ProductModifierCategory.findNestedCategory(
    recursive: Boolean,
    transform: (ProductModifierCategory) -> Boolean
): ProductModifierCategory? {
    if (transform(this)) return this

    modifiers?.forEach { modifier ->
        modifier.findCategoryInModifier(recursive, transform)?.let { return it }
    }

    return null
}

fun List<ProductModifierCategory>.findCategory(
    recursive: Boolean = true,
    transform: (ProductModifierCategory) -> Boolean
): ProductModifierCategory? {
    forEach { category ->
        if (transform(category)) return category

        if (recursive) {
            category.findNestedCategory(recursive, transform)?.let { return it }
        }
    }
    return null
}

fun ProductModifierCategory.findModifierById(id: Long): ProductModifier? {
    return this.findNestedModifier { it.modifierId == id }
}

fun ProductModifierCategory.findNestedModifier(
    recursive: Boolean = true,
    transform: (ProductModifier) -> Boolean
): ProductModifier? {
    this.modifiers?.forEach { modifier ->
        if (transform(modifier)) return modifier
        if (recursive) {
            modifier.findSelfOrNestedModifier(recursive, transform)?.let { return it }
        }
    }
    return null
}

fun List<ProductModifierCategory>.findModifierInCategories(
    recursive: Boolean = true,
    transform: (ProductModifier) -> Boolean
): ProductModifier? {
    forEach { category ->
        category.findNestedModifier(recursive, transform)?.let { return it }
    }
    return null
}

/**
 * The predicate checks only a category's direct modifiers, so the result is the category holding
 * the modifier itself, found at any depth because findCategory recurses.
 */
fun List<ProductModifierCategory>.findCategoryByModifierId(id: Long): ProductModifierCategory? {
    return findCategory { category ->
        category.findNestedModifier(recursive = false) { it.modifierId == id } != null
    }
}

/**
 * Names keep category order, and duplicates are kept.
 */
fun List<ProductModifierCategory>.getSelectedModifierNames(): List<String> {
    val list = mutableListOf<ProductModifierSelected>()
    this.forEach { modifierCategory ->
        list.addAll(modifierCategory.getAllSelectedModifiers(true))
    }
    return list.map { it.productModifier.name }
}

fun List<ProductModifierCategory>.sumSelectedCalories(): Int {
    return sumOf { it.selectedCalories }
}

fun ProductModifierCategory.hasMetaData(metaData: ProductMetaData): Boolean {
    return metaDataList?.contains(metaData) ?: false
}

fun ProductModifierCategory.hasSpecialMetaData(): Boolean {
    return metaDataList?.contains(CategoryFilter.specialMetaData) == true
}

fun ProductModifierCategory.isMaxSelected(): Boolean {
    // A maxSelects of 0 or less never counts as full on its own; maxSelects 3 with 3 selected is
    // full, and a single-choice category is full at exactly 1 selected.
    return (this.maxSelects > 0 && this.maxSelects == this.selectedModifierCount) || (this.isSingleChoice() && this.selectedModifierCount == 1)
}

fun ProductModifierCategory.isRequired(): Boolean {
    return this.isMandatory || this.minSelects >= 1
}

fun ProductModifierCategory.isSingleChoice(): Boolean {
    // Single-choice means it allows one of several modifiers, or it is mandatory.
    return (this.maxSelects == 1 && this.modifiers.size > 1) || this.isMandatory
}
