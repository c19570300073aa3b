/*
 * Names the page requested as the order screen's starting tab.
 */
package com.seltatix.apps.stock.views.order

import androidx.annotation.Keep

@Keep
enum class OrderPage {
    RecentOrders, FavoriteOrders, Unspecified
}
