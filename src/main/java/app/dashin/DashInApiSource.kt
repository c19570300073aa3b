/*
 * Implements CmsRepository by returning the API's dashboard promo items.
 */
package app.dashin

import app.drabelio.service.DrabeLioApi

class DashInApiSource(private val api: DrabeLioApi) : CmsRepository {
    override suspend fun fetchDashInOptions() =
        api.getDashboardPromoItems()
}
