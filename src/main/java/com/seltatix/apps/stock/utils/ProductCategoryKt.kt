package com.seltatix.apps.stock.utils

import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory

/**
 * Key and value are compared ignoring case. A null metaDataList gives false.
 */
fun ProductCategory.hasMatchingMetaData() = metaDataList?.any {
    it.key.equals(ProductMetaDataKeys.userOnlyMeta.key, true) &&
        it.value.equals(ProductMetaDataKeys.userOnlyMeta.value, true)
} ?: false
