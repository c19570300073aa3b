/*
 * Calls the fuel service's HTTP endpoints through the shared Ktor client to fetch, cancel, poll
 * and start pay-outside fueling transactions. Each method builds an HttpRequestBuilder on a
 * P97Routing route, sets a typed body for POSTs, and runs it as an HttpStatement. It then parses
 * the reply as a P97Response wrapper, using type info built from the full generic KType, and
 * returns one field from it. Calls share no mutable state, so they need no particular order; only
 * payOutside reads the config and attaches auth.
 */
package app.fuel.api

import app.auth.UserStorage
import app.builders.RequestAuth
import app.builders.setAuth
import app.p97.P97Config
import com.seltatix.drabelio.sdk.p97.model.P97Response
import com.seltatix.drabelio.sdk.p97.model.fuel.P97CancelTransactionRequest
import com.seltatix.drabelio.sdk.p97.model.fuel.P97CancelTransactionResponse
import com.seltatix.drabelio.sdk.p97.model.fuel.P97FuelStatusResponse
import com.seltatix.drabelio.sdk.p97.model.fuel.P97FuelTransactionResponse
import com.seltatix.drabelio.sdk.p97.model.fuel.P97FundingPayload
import com.seltatix.drabelio.sdk.p97.model.fuel.P97InputFuelingOptions
import com.seltatix.drabelio.sdk.p97.model.fuel.P97LoyaltyInfo
import com.seltatix.drabelio.sdk.p97.model.fuel.P97LoyaltyPassThroughInformation
import com.seltatix.drabelio.sdk.p97.model.fuel.P97PayOutsideCustomerPreferenceRequest
import com.seltatix.drabelio.sdk.p97.model.fuel.P97PayOutsideRequest
import com.seltatix.drabelio.sdk.p97.model.fuel.P97PayOutsideResponse
import com.seltatix.drabelio.sdk.p97.model.fuel.P97WalletRequest
import com.seltatix.drabelio.sdk.p97.networking.api.P97Routing
import com.seltatix.drabelio.sdk.p97.networking.api.appendRoute
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.parameter
import io.ktor.client.request.setBody
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfoImpl
import io.ktor.utils.io.InternalAPI
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

/**
 * KType.javaType is experimental stdlib API. It is used to build type info for bodies and parsing;
 * setting a request's body type directly is Ktor internal API.
 */
@OptIn(ExperimentalStdlibApi::class, InternalAPI::class)
class FuelServiceImpl internal constructor(
    private val client: HttpClient,
    private val userStorage: UserStorage,
    private val config: P97Config,
) : FuelRemoteDataSource<P97InputFuelingOptions> {


    /**
     * Gives code outside this module a way to build the service, since the constructor itself is
     * internal.
     */
    companion object Factory {
        fun create(
            client: HttpClient,
            userStorage: UserStorage,
            config: P97Config,
        ) = FuelServiceImpl(client, userStorage, config)
    }

    /**
     * GETs the transaction by id and returns the wrapper's inner payload, not the wrapper itself.
     */
    override suspend fun fetchTransaction(id: String): P97FuelTransactionResponse {
        val request = HttpRequestBuilder().apply {
            appendRoute(P97Routing.getTransaction(id))
            method = HttpMethod.Get
        }
        // Runs the request on the shared client and returns the response whose call is then used
        // to decode the body.
        val response = HttpStatement(request, client).execute()
        val parser = response.call
        // typeOf keeps the P97Response type argument, so the decoder can build the inner payload
        // type instead of an erased wrapper.
        val responseType = typeOf<P97Response<P97FuelTransactionResponse>>()
        // The cast is unchecked because of erasure, and a null body makes it throw instead of
        // returning null.
        val parsed = parser.bodyNullable(typeInfoImpl(responseType.javaType, P97Response::class, responseType)) as P97Response<P97FuelTransactionResponse>
        return parsed.response
    }

    /**
     * POSTs the id in the body and reports the wrapper's success flag; the inner cancel payload is
     * parsed but not returned.
     */
    override suspend fun cancelTransaction(transactionId: String): Boolean {
        val request = HttpRequestBuilder().apply {
            appendRoute(P97Routing.cancelTransaction)
            setBody(P97CancelTransactionRequest(transactionId))
            val bodyType = typeOf<P97CancelTransactionRequest>()
            // Gives the serializer the exact request class as a KType-backed TypeInfo for encoding
            // the body.
            this.bodyType = typeInfoImpl(bodyType.javaType, P97CancelTransactionRequest::class, bodyType)
            method = HttpMethod.Post
        }
        val response = HttpStatement(request, client).execute()
        val parser = response.call
        val responseType = typeOf<P97Response<P97CancelTransactionResponse>>()
        val parsed = parser.bodyNullable(typeInfoImpl(responseType.javaType, P97Response::class, responseType)) as P97Response<P97CancelTransactionResponse>
        return parsed.success
    }

    /**
     * Returns only the status string from the status payload, so callers see no other fields.
     */
    override suspend fun getTransactionStatus(transactionId: String): String {
        val request = HttpRequestBuilder().apply {
            appendRoute(P97Routing.transactionStatus(transactionId))
            method = HttpMethod.Get
        }
        val response = HttpStatement(request, client).execute()
        val parser = response.call
        val responseType = typeOf<P97Response<P97FuelStatusResponse>>()
        val parsed = parser.bodyNullable(typeInfoImpl(responseType.javaType, P97Response::class, responseType)) as P97Response<P97FuelStatusResponse>
        return parsed.response.status
    }

    /**
     * Starts fueling at a pump and returns the transaction id that the other methods take.
     */
    override suspend fun payOutside(options: P97InputFuelingOptions): String {
        val request = HttpRequestBuilder().apply {
            appendRoute(P97Routing.payOutside)
            // Only this request carries the standard auth; the other three send none of their own.
            setAuth(RequestAuth.Defaults.standard)
            // parameter adds these to the URL query string, not to the headers.
            parameter("x-p97-latitude", options.latitude)
            parameter("x-p97-longitude", options.longitude)
            // Without a Google Pay token the configured funding source and stored payment source are used
            val walletRequest = if (options.googlePayToken == null) {
                // Stored-card path: the funding source name comes from config and the payload
                // carries only the user's payment source id.
                P97WalletRequest(
                    config.fundingSource,
                    P97FundingPayload(
                        userPaymentSourceId = options.paymentSourceId
                    )
                )
            } else {
                // Google Pay path: the source name is fixed, the payload carries the token and zip
                // code, and paymentSourceId is not sent.
                P97WalletRequest(
                    "google_pay",
                    P97FundingPayload(
                        token = options.googlePayToken,
                        zipcode = options.zipCode
                    )
                )
            }

            // Arguments are positional, so their order must match the request class constructor.
            // The loyalty section always holds exactly one entry pairing the configured PAN type
            // with the user's loyaltyId.
            setBody(
                P97PayOutsideRequest(
                    options.storeId,
                    options.pumpNumber,
                    walletRequest,
                    P97LoyaltyPassThroughInformation(
                        listOf(
                            P97LoyaltyInfo(
                                config.fuelLoyaltyPanType,
                                options.loyaltyId
                            )
                        )
                    ),
                    P97PayOutsideCustomerPreferenceRequest(
                        options.emailReceiptPreference,
                        options.receiptPreference
                    ),
                    options.carWashProductId,
                    options.kountSessionId
                )
            )
            val bodyType = typeOf<P97PayOutsideRequest>()
            // Uses the same pattern as cancelTransaction, so the serializer encodes the full
            // request class.
            this.bodyType = typeInfoImpl(bodyType.javaType, P97PayOutsideRequest::class, bodyType)
            method = HttpMethod.Post
        }

        val response = HttpStatement(request, client).execute()
        val parser = response.call
        val responseType = typeOf<P97Response<P97PayOutsideResponse>>()
        val parsed = parser.bodyNullable(typeInfoImpl(responseType.javaType, P97Response::class, responseType)) as P97Response<P97PayOutsideResponse>
        // The returned id is the value that fetchTransaction, getTransactionStatus and
        // cancelTransaction expect.
        return parsed.response.transactionId
    }
}
