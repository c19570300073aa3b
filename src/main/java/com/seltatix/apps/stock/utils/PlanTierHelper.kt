/*
 * Builds three plan options for a car wash store from its products. findTierItems picks the first
 * product whose description contains each of the words basic, boost and best. Only when all three
 * are found does buildPlanOptions rank them by price and copy each price and product id into a
 * tier with a localized name, description and code prefix.
 */
package com.seltatix.apps.stock.utils

import android.content.Context
import app.carwash.CarWashProduct
import app.carwash.FuelStore
import app.resources2.ResourceIds2

fun FuelStore.hasThreeTiers(): Boolean {
    return findTierItems().size == 3
}

/**
 * One product whose description holds two of the words fills two slots, so three entries may name
 * fewer than three products.
 */
fun FuelStore.findTierItems(): List<CarWashProduct> {
    val basic = carWashProducts.firstOrNull {
        it.description.lowercase().contains("basic")
    }
    val boost = carWashProducts.firstOrNull {
        it.description.lowercase().contains("boost")
    }
    val best = carWashProducts.firstOrNull {
        it.description.lowercase().contains("best")
    }
    return listOfNotNull(basic, boost, best)
}

fun FuelStore.buildPlanOptions(context: Context): List<CarWashProduct> {
    if (!hasThreeTiers()) return emptyList()

    // After sorting, the three names mean cheapest, middle and dearest, not the word each product
    // matched; prices 10, 15 and 20 give tiers priced 10, 20 and 15.
    return findTierItems().sortedBy { it.price }.let {
        val basic = it[0]
        val boost = it[1]
        val best = it[2]

        val tierOneValue = CarWashProduct(
            name = context.getString(ResourceIds2.washTierOneName),
            description = context.getString(ResourceIds2.washTierOneDescription),
            codePrefix = context.getString(ResourceIds2.washTierOneCode),
            price = basic.price, productId = basic.productId, isDefault = false
        )

        // The middle option is the one marked best and carries the highest-priced product.
        val tierTwoValue = CarWashProduct(
            name = context.getString(ResourceIds2.washTierTwoName),
            description = context.getString(ResourceIds2.washTierTwoDescription),
            codePrefix = context.getString(ResourceIds2.washTierTwoCode),
            price = best.price, productId = best.productId, isDefault = true
        )

        // The third tier takes the middle price.
        val tierThreeValue = CarWashProduct(
            name = context.getString(ResourceIds2.washTierThreeName),
            description = context.getString(ResourceIds2.washTierThreeDescription),
            codePrefix = context.getString(ResourceIds2.washTierThreeCode),
            price = boost.price, productId = boost.productId, isDefault = false
        )

        listOf(
            tierOneValue,
            tierTwoValue,
            tierThreeValue
        )
    }
}
