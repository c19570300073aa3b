package app.gateway

import app.dashin.CmsRepository
import app.drabelio.service.DrabeLioApi
import com.seltatix.libs.drabelio.api.models.DashboardPromoItems

/**
 * The dashboard's promotional content, read from the app's own API.
 */
class DrabeLioCmsRepository(private val drabelioApi: DrabeLioApi) : CmsRepository {
    override suspend fun fetchDashInOptions(): DashboardPromoItems = drabelioApi.getDashboardPromoItems()
}
