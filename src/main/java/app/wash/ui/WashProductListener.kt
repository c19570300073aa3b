package app.wash.ui

import com.seltatix.apps.stock.AppWashProduct

/** A wash product's buy button was tapped. */
fun interface WashProductListener {
    fun onProductClick(product: AppWashProduct)
}
