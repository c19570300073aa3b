/*
 * Holds an immutable snapshot of the product details screen: the product and its optional basket
 * entry, the modifier choices, and the derived totals and text.
 */
package app.basket7

import app.menu.modifiers.ModifiersExtraInfo
import com.seltatix.DrabeLioCoreSDK.Models.BasketProduct
import com.seltatix.DrabeLioCoreSDK.Models.Disclaimer
import com.seltatix.DrabeLioCoreSDK.Models.Product
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifier
import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierCategory
import com.seltatix.apps.stock.utils.hasSpecialMetaData

/**
 * isActivated and showMIAM are computed from categories when omitted. With no categories,
 * isActivated is true and showMIAM is false, because all holds on an empty list and any does not.
 */
data class ProductDetailsState(
    val product: Product,
    val basketProduct: BasketProduct?,
    val categories: List<ProductModifierCategory>,
    val disclaimers: List<Disclaimer>,
    val specialInstructions: String,
    val recipientName: String,
    val productCost: Double,
    val subtotal: Double,
    val productCalories: String,
    val quantity: Int,
    val modifiers: List<ProductModifier>,
    val modifiersExtraInfo: ModifiersExtraInfo = ModifiersExtraInfo(),
    val isActivated: Boolean = categories.all { it.areAllRequiredModifiersSelected() },
    val showMIAM: Boolean = categories.any { it.hasSpecialMetaData() },
)
