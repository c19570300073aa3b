package app.dashin

import com.seltatix.libs.drabelio.api.models.WashCode
import com.seltatix.libs.drabelio.api.models.WashProductsResponse
import com.seltatix.libs.drabelio.api.models.WashStoreCodeRequest

/**
 * Car wash calls of the app's backend: redeem a store code, list wash products, list the user's
 * wash codes.
 */
interface WashStoreService {
    suspend fun verifyWashStoreCode(token: String, request: WashStoreCodeRequest): List<WashCode>

    suspend fun fetchWashStores(): WashProductsResponse

    suspend fun fetchWashStatus(): List<WashCode>
}
