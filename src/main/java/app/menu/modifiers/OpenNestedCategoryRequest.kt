/*
 * Request carrying a category to open, with optional MIAM flag, title override and discount.
 */
package app.menu.modifiers

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

data class OpenNestedCategoryRequest(
    val category: ProductModifierCategory,
    val isMIAM: Boolean = false,
    val titleOverride: String? = null,
    val discount: Double = 0.0
) : ModifierRequest()
