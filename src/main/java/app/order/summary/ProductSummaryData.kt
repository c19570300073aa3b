/*
 * Holds the values one summary row displays; quantity defaults to 1, and calories and modifiers
 * default to empty.
 */
package app.order.summary

import com.seltatix.DrabeLioCoreSDK.Models.ProductModifierSelected

data class ProductSummaryData(
    val productName: String,
    val quantity: Int = 1,
    val productCost: Double,
    val subtotal: Double,
    val productCalories: String = "",
    val selectedModifiers: List<ProductModifierSelected> = listOf(),
)
