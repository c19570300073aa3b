/*
 * Maps each subclass to its index in sealedSubclasses and back again, so
 * getSubclass(getViewType()) returns the item's own class.
 */
package com.seltatix.apps.stock.views.order.product.modifiers

import kotlin.reflect.KClass

sealed class ProductDetailsViewItem {
    fun getViewType(): Int = ProductDetailsViewItem::class.sealedSubclasses.indexOf(this::class)

    companion object {
        fun getSubclass(i: Int): KClass<out ProductDetailsViewItem> = ProductDetailsViewItem::class.sealedSubclasses[i]
    }
}
