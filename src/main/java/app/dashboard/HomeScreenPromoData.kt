/*
 * Pairs a dashboard promo item with whether there are recent orders.
 */
package app.dashboard

import com.seltatix.libs.drabelio.api.models.DashboardPromoItem

data class HomeScreenPromoData(
    val data: DashboardPromoItem,
    val hasRecentOrders: Boolean
)
