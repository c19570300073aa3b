/*
 * Carries a product with its calorie text and cost for the header row.
 */
package app.order.summary

import com.seltatix.DrabeLioCoreSDK.Models.Product

data class ProductInfoData(val product: Product, val productCalories: String, val productCost: Double)
