/*
 * Builds the localized hint shown under a nested category's title from its minimum and maximum
 * selection counts. describe is the public entry point and hands off to buildSubtitle, which tests
 * the cases in order, returns the first match, and falls back to an empty string.
 */
package com.seltatix.apps.stock.views.order.product.modifiers.nested

import android.content.Context

import com.seltatix.apps.stock.utils.isRequired
import com.seltatix.apps.stock.utils.isSingleChoice
import app.menu.modifiers.OpenNestedCategoryRequest
import app.resources2.ResourceIds2

fun describe(context: Context, request: OpenNestedCategoryRequest): String =
    buildSubtitle(context, request)

// Selection hint shown under a nested category's title, based on its select limits.
private fun buildSubtitle(context: Context, request: OpenNestedCategoryRequest): String {
    val modifierCategory = request.category
    return when {
        // Checked first, so a category that isSingleChoice gets this text even if a later case
        // would also match.
        modifierCategory.isSingleChoice() -> context.getString(ResourceIds2.subtitle_single_choice)
        // Example: minSelects 1 and maxSelects 3 gives the plain multiple-choice text.
        modifierCategory.minSelects == 1 && modifierCategory.maxSelects > 1 -> context.getString(
            ResourceIds2.subtitle_multiple_choice
        )

        // Example: minSelects 2 and maxSelects 4 formats the max-choices text with 4.
        modifierCategory.minSelects > 1 && modifierCategory.maxSelects > 1 -> context.getString(
            ResourceIds2.subtitle_max_choices,
            modifierCategory.maxSelects
        )

        // Reached only when no selection-limit case above matched.
        modifierCategory.isRequired() -> context.getString(ResourceIds2.subtitle_required)
        else -> ""
    }
}
