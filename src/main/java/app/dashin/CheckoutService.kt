/*
 * Submits the basket held by the BasketManager singleton to DrabeLioApi as a guest or member
 * order, blocking the caller until the response arrives. Both submit methods read the basket first
 * and build a payment request from the Google Pay token or the orderId. They wrap it in a guest or
 * member submit request and send it through callApi. After a successful response the shared basket
 * is set to null and a BasketSubmitted broadcast is sent, so a basket must be set again before the
 * next submission.
 */
package app.dashin

import app.drabelio.service.DrabeLioApi
import app.auth3.TokenManager
import app.ordering.BasketManager
import com.seltatix.DrabeLioCoreSDK.Models.Basket
import com.seltatix.libs.drabelio.api.models.DrabeLioFundingPayload
import com.seltatix.libs.drabelio.api.models.DrabeLioPaymentData
import com.seltatix.libs.drabelio.api.models.DrabeLioPaymentRequest
import com.seltatix.libs.drabelio.api.models.DrabeLioSubmitRequest
import com.seltatix.libs.drabelio.api.models.SubmitGuestOrderRequest
import com.seltatix.libs.drabelio.api.models.SubmitOrderRequest
import com.seltatix.libs.drabelio.api.models.SubmitOrderResponse
import com.seltatix.libs.drabelio.repository.NoAuthTokenException
import com.seltatix.libs.drabelio.repository.NoBasketException
import app.common.BroadcastHelper
import app.common.DatabaseManager
import net.quavotia.NetworkErrorMapper
import db.DataEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import retrofit2.HttpException
import app.p97.P97Config
import storage.UserStorage

/**
 * Holds no mutable state of its own: the basket comes from the BasketManager singleton and the JWT
 * from userStorage, and both are read at submit time.
 */
class CheckoutService(
    private val config: P97Config,
    private val drabeLioApi: DrabeLioApi,
    private val userStorage: UserStorage,
    private val tokenManager: TokenManager,
    private val errorHandler: NetworkErrorMapper,
) {
    /**
     * Returns null when BasketManager has no current basket, and both submit methods turn that
     * null into NoBasketException.
     */
    fun getBasket(): Basket? = BasketManager.getInstance().currentBasket()

    /**
     * A non-null googlePayToken takes precedence over orderId, so orderId 42 with a token still
     * gives a google_pay request. Each guest branch attaches userStorage.jwtToken.
     */
    @Throws(Exception::class)
    fun submitGuestOrder(
        orderId: Long = -1,
        googlePayToken: String? = null,
        googlePayAuth: String? = null,
        firstName: String,
        lastName: String,
        emailAddress: String,
        contactNumber: String,
        kountSessionId: String,
    ): SubmitOrderResponse {
        // The basket is read outside callApi, so a missing basket throws NoBasketException
        // directly without passing through errorHandler.
        val basket = getBasket() ?: throw NoBasketException()

        return callApi {
            val paymentRequest = when {
                googlePayToken != null -> {
                    DrabeLioPaymentRequest(
                        saleAmount = basket.total,
                        paymentData = DrabeLioPaymentData(
                            "google_pay",
                            DrabeLioFundingPayload(
                                token = googlePayToken
                            )
                        ),
                        jwt = userStorage.jwtToken
                    )
                }

                // The default -1 means no P97 payment, so the request carries only the total and
                // the stored JWT.
                orderId == -1L -> {
                    DrabeLioPaymentRequest(
                        saleAmount = basket.total,
                        jwt = userStorage.jwtToken
                    )
                }

                else -> {
                    // Any other orderId is sent as the P97 payment source id under the configured
                    // funding source.
                    DrabeLioPaymentRequest(
                        saleAmount = basket.total,
                        paymentData = DrabeLioPaymentData(
                            fundingSource = config.fundingSource,
                            fundingPayload = DrabeLioFundingPayload(userPaymentSourceId = orderId)
                        ),
                        jwt = userStorage.jwtToken
                    )
                }
            }

            // The chosen payment request is wrapped unchanged, so the sale amount is always
            // basket.total whichever branch ran.
            val drabeLioRequest = DrabeLioSubmitRequest(paymentRequest)


            val request = SubmitGuestOrderRequest(
                firstName = firstName,
                lastName = lastName,
                emailAddress = emailAddress,
                contactNumber = contactNumber,
                billingMethod = "prepaid",
                userType = "guest",
                prePaidDescription = config.paymentDescription,
                drabelio = drabeLioRequest,
            )
            drabeLioApi.submitGuestOrder(
                userId = basket.basketId,
                kountSessionId = kountSessionId,
                clientId = config.appInfo.clientId,
                request = request
            ).also {
                // This runs only when submitGuestOrder returns without throwing, so a failed
                // submission leaves the current basket in place.
                BasketManager.getInstance().setBasket(null)
                // The broadcast goes out after the basket is cleared, so receivers handling
                // BasketSubmitted find no current basket.
                BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.BasketSubmitted)
            }
        }
    }

    /**
     * Payment selection matches submitGuestOrder, but member requests send no JWT and
     * authenticate with the Olo token.
     */
    @Throws(Exception::class)
    fun submitMemberOrder(
        orderId: Long = -1,
        googlePayToken: String? = null,
        googlePayAuth: String? = null,
        customerNote: String? = null,
        kountSessionId: String,
    ): SubmitOrderResponse {
        // The basket is checked before callApi, so this NoBasketException is not mapped by
        // errorHandler.
        val basket = getBasket() ?: throw NoBasketException()

        return callApi {
            val paymentRequest = when {
                googlePayToken != null -> {
                    DrabeLioPaymentRequest(
                        saleAmount = basket.total,
                        paymentData = DrabeLioPaymentData(
                            "google_pay",
                            DrabeLioFundingPayload(
                                token = googlePayToken
                            )
                        ),
                    )
                }

                // With no Google Pay token and the default orderId, the request carries only the
                // basket total.
                orderId == -1L -> {
                    DrabeLioPaymentRequest(
                        saleAmount = basket.total,
                    )
                }

                else -> {
                    DrabeLioPaymentRequest(
                        saleAmount = basket.total,
                        paymentData = DrabeLioPaymentData(
                            fundingSource = config.fundingSource,
                            fundingPayload = DrabeLioFundingPayload(userPaymentSourceId = orderId)
                        ),
                    )
                }
            }

            val drabeLioRequest = DrabeLioSubmitRequest(paymentRequest)

            // The token is fetched inside callApi, so a null token raises NoAuthTokenException,
            // which then goes through errorHandler.mapThrowable like any other failure.
            val request = SubmitOrderRequest(
                authToken = tokenManager.getOloToken() ?: throw NoAuthTokenException(),
                billingMethod = "prepaid",
                userType = "user",
                contactNumber = customerNote ?: "",
                prePaidDescription = config.paymentDescription,
                drabelio = drabeLioRequest,
            )
            drabeLioApi.submitOrder(
                userId = basket.basketId,
                kountSessionId = kountSessionId,
                clientId = config.appInfo.clientId,
                request = request
            ).also {
                // The basket is cleared only after submitOrder returns, and any exception skips
                // this block.
                BasketManager.getInstance().setBasket(null)
                BroadcastHelper.sendAction(DatabaseManager.context, DataEvent.BasketSubmitted)
            }
        }
    }

    companion object

    /**
     * Add 401 error exception to exclude from mapping
     */
    @Throws(Exception::class)
    private fun <T> callApi(block: suspend CoroutineScope.() -> T) = try {
        // runBlocking blocks the calling thread until block completes, then returns its value or
        // rethrows its failure into the catch below.
        runBlocking(block = block)
    } catch (e: Throwable) {
        when {
            // A 401 is rethrown as the original HttpException with its status code. Every other
            // Throwable is replaced by the exception errorHandler returns.
            e is HttpException && e.code() == 401 -> throw e
            else -> throw errorHandler.mapThrowable(e)
        }
    }
}
