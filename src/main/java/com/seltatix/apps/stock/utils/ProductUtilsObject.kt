package com.seltatix.apps.stock.utils

import com.seltatix.DrabeLioCoreSDK.Models.Product

object ProductUtils {
    /** True for the store's car-wash product: it carries the wash metadata, key and value matched ignoring case. */
    fun hasSecondaryMetaData(product: Product): Boolean {
        val wash = ProductConstants.instance.washMeta
        return product.metaDataList?.any { it.key.equals(wash.key, true) && it.value.equals(wash.value, true) } == true
    }
}
