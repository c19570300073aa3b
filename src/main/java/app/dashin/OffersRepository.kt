/*
 * Exposes the DrabeLio offer and event endpoints as blocking calls for code that does not run in a
 * coroutine. Every public method goes through runApiCall, which runs the suspend API call on the
 * calling thread and turns failures into the errors callers see. Methods that target one client
 * read drabelioClientId from config on each call.
 */
package app.dashin

import app.auth3.DrabeLioConfig
import app.drabelio.service.DrabeLioApi
import com.seltatix.libs.drabelio.api.models.AltriaEventRequest
import com.seltatix.libs.drabelio.api.models.ParOffersActivateRequest
import com.seltatix.libs.drabelio.api.models.ParOffersActivateResponse
import com.seltatix.libs.drabelio.api.models.ParOffersReturnRequest
import com.seltatix.libs.drabelio.api.models.PurchasableOffersResponse
import com.seltatix.libs.drabelio.api.models.PurchasedOffersResponse
import net.quavotia.NetworkErrorMapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException

class OffersRepository(
    private val api: DrabeLioApi,
    private val config: DrabeLioConfig,
    private val errorHandler: NetworkErrorMapper
) {
    /**
     * runBlocking holds the calling thread until the block returns or throws. Catching Throwable
     * means every failure, cancellation included, reaches the 401 check below.
     */
    private fun <T> runApiCall(block: suspend CoroutineScope.() -> T): T {
        return try {
            runBlocking { block() }
        } catch (e: Throwable) {
            // 401 responses are rethrown unchanged; all other failures go through the error mapper
            if (e is HttpException && e.code() == 401) {
                throw e
            } else {
                // The mapper decides which exception type callers receive.
                throw errorHandler.mapThrowable(e)
            }
        }
    }

    fun getPurchasableOffersList() = runApiCall {
        api.getPurchasableOffers()
    }

    fun getOffersList() = runApiCall {
        api.getNonPurchasableParOffers()
    }

    fun getOffersForConfig() = runApiCall {
        api.getAltriaOffers(config.drabelioClientId)
    }

    /**
     * This makes the same request as getPurchasableOffersList but declares its return type.
     */
    fun getPurchasableOffers(): PurchasableOffersResponse = runApiCall {
        api.getPurchasableOffers()
    }

    fun getTransactions() = runApiCall {
        api.getParTransactions()
    }

    fun getPurchasedOffers(): PurchasedOffersResponse = runApiCall {
        api.getPurchasedOffers(config.drabelioClientId)
    }

    fun activateParOffer(request: ParOffersActivateRequest): ParOffersActivateResponse = runApiCall {
        api.activateParOffers(config.drabelioClientId, request)
    }

    /**
     * The response is discarded, so callers only see success or a thrown error.
     */
    fun returnParOffer(request: ParOffersReturnRequest) {
        runApiCall {
            api.returnParOffers(config.drabelioClientId, request)
        }
    }

    fun sendAltriaEvent(request: AltriaEventRequest) {
        runApiCall {
            api.postAltriaEvent(config.drabelioClientId, request)
        }
    }
}
