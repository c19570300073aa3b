/*
 * True when any metadata entry matches the user-only key and value, both ignoring case; a null
 * list gives false.
 */
package com.seltatix.apps.stock.utils

import com.seltatix.DrabeLioCoreSDK.Models.ProductCategory

fun ProductCategory.hasMatchingMetaData() = metaDataList?.any {
    it.key.equals(ProductConstants.instance.userOnlyMeta.key, true) &&
        it.value.equals(ProductConstants.instance.userOnlyMeta.value, true)
} ?: false
