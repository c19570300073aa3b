/*
 * Pairs a product with one modifier choice and its category, plus whether that choice is currently
 * selected.
 */
package app.basket7

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.AppWashProduct

data class WashPDPModel(
    val appWashProduct: AppWashProduct,
    val category: ProductModifierCategory,
    val modifier: ProductModifier,
    val isSelected: Boolean
)
