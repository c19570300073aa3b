/*
 * Orders basket items by ascending sortOrder, and compareValues ranks a null sortOrder before any
 * non-null one.
 */
package com.seltatix.apps.stock.views.order.basketviewmodel

import md.OrderedItem

class BasketViewModelComparator : Comparator<OrderedItem> {

    override fun compare(a: OrderedItem, b: OrderedItem): Int {
        return compareValues(a.sortOrder, b.sortOrder)
    }
}
