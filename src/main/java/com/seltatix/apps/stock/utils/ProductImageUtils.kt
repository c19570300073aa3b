package com.seltatix.apps.stock.utils

import com.seltatix.DrabeLioCoreSDK.Models.Product

object ProductImageUtils {
    /**
     * The product's "mobile-app" image from its images hash, else its own image URL.
     */
    @JvmStatic
    fun getImageUrl(product: Product): String? = product.imagesHash?.get("mobile-app") ?: product.imageUrl
}
