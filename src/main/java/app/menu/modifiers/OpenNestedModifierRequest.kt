/*
 * Request carrying a modifier and its category, with an optional title override and MIAM flag.
 */
package app.menu.modifiers

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

data class OpenNestedModifierRequest(
    val category: ProductModifierCategory,
    val modifier: ProductModifier,
    val titleOverride: String? = null,
    val isMIAM: Boolean = false
) : ModifierRequest()
