/*
 * Derives display values from a product: a price and calorie summary, preferred image URLs,
 * metadata flags, and time-of-day availability for featured products.
 */
package com.seltatix.apps.stock.utils

import android.content.Context
import app.resources2.ResourceIds2
import com.seltatix.DrabeLioCoreSDK.Models.Product
import java.time.LocalTime
import java.util.Locale

fun Product.getSummary(context: Context): String {
    val metaDataList: MutableList<String> = mutableListOf()
    // Prices below 0.01, including zero, are left out of the summary.
    if (cost >= 0.01) {
        metaDataList.add(
            context.resources.getString(
                ResourceIds2.productPriceFormat,
                cost
            )
        )
    }

    // A max calorie value without a base one is ignored; both give a range, base alone a single
    // value.
    if (!baseCalories.isNullOrEmpty()) {
        metaDataList.add(
            if (!maxCalories.isNullOrEmpty()) {
                context.resources.getString(
                    ResourceIds2.productCalorieRangeFormat,
                    baseCalories,
                    maxCalories
                )
            } else {
                context.getString(
                    ResourceIds2.productCaloriesFormat,
                    baseCalories
                )
            }
        )
    }

    return if (metaDataList.isNotEmpty()) {
        metaDataList.joinToString(" | ")
    } else {
        ""
    }
}

/**
 * Each falls back to imageUrl when the keyed image is missing or imagesHash is null.
 */
val Product.largeImageUrl: String? get() = imagesHash?.get("mobile-app-large") ?: imageUrl
val Product.mobileImageUrl: String? get() = imagesHash?.get("mobile-app") ?: imageUrl

val Product.hasPrimaryMetaData: Boolean get() =
     metaDataList?.any {
        it.key.equals(ProductConstants.featuredMeta.key, true) &&
                it.value.equals(ProductConstants.featuredMeta.value, true)
    } == true

val Product.hasSecondaryMetaData: Boolean get() =
    metaDataList?.any {
        it.key.equals(ProductConstants.instance.washMeta.key, true) &&
                it.value.equals(ProductConstants.instance.washMeta.value, true)
    } == true

/**
 * Featured products only; daypart is matched after trimming and lowercasing, and a missing or
 * unknown daypart means always available.
 */
fun Product.isAvailableAt(localTime: LocalTime): Boolean {
    if (!hasPrimaryMetaData) {
        return false
    }

    val dayPart = metaDataList.find {
        it.key.trim().lowercase(Locale.ROOT) == "daypart"
    }?.value?.trim()?.lowercase(Locale.ROOT)
    if (dayPart == null) {
        return true
    }

    // Compares whole hours inclusively, so breakfast runs 6:00 to 9:59; dinner at 18:30 gives hour
    // 18 and false.
    return when (dayPart) {
        "breakfast" -> localTime.hour in 6..9
        "lunch" -> localTime.hour in 10..13
        "dinner" -> localTime.hour in 14..17

        else -> {
            true
        }
    }
}
