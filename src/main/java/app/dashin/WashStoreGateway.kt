package app.dashin

import app.drabelio.service.DrabeLioApi
import com.seltatix.libs.drabelio.api.models.WashStoreCodeRequest

/**
 * Implements WashStoreService by delegating directly to DrabeLioApi. Failures propagate without any
 * mapping.
 */
class WashStoreGateway(
    private val drabeLioApi: DrabeLioApi,
) : WashStoreService {

    override suspend fun verifyWashStoreCode(
        token: String,
        request: WashStoreCodeRequest
    ) = drabeLioApi.postWashCodes(token, request)

    override suspend fun fetchWashStores() = drabeLioApi.getWashProducts()

    override suspend fun fetchWashStatus() = drabeLioApi.getWashCodes()
}
