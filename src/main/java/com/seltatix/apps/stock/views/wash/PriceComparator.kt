/*
 * Orders wash products by descending price by comparing the second product's price against the
 * first's.
 */
package com.seltatix.apps.stock.views.wash

import com.seltatix.apps.stock.AppWashProduct
import java.util.Comparator

class PriceComparator : Comparator<AppWashProduct> {
    override fun compare(product1: AppWashProduct, product2: AppWashProduct): Int {
        return product2.price.compareTo(product1.price)
    }
}
