package app.dashin

import com.seltatix.libs.drabelio.api.models.DashboardPromoItems

/**
 * CMS content of the app's backend: the dashboard promo items (DashInContentAdvertising list).
 */
interface CmsRepository {
    suspend fun fetchDashInOptions(): DashboardPromoItems
}
