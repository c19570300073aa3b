/*
 * Sealed event hierarchy whose single case reports a change to one modifier within its category.
 */
package app.menu.modifiers

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory

sealed class ModifierEvent {
    data class ModifierChange(
        val category: ProductModifierCategory,
        val modifier: ProductModifier,
        val action: ModifierChangeType
    ) : ModifierEvent()
}
