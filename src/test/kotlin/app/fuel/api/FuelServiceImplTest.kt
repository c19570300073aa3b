/*
 * Drives FuelServiceImpl.payOutside through a Ktor MockEngine. The engine checks each request's
 * path and latitude query parameter, records its JSON body, and answers with a transaction id
 * numbered by how many bodies it has seen so far. The two calls differ only in googlePayToken:
 * null sends the stored card's payment source id, and a token sends a google_pay payload with the
 * zip code.
 */
package app.fuel.api

import app.auth.UserStorage
import app.p97.P97Config
import com.seltatix.drabelio.sdk.p97.model.fuel.P97InputFuelingOptions
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.engine.mock.toByteArray
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.contentType
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Test

// Pay at the pump: the fuel job starts a transaction and then polls it by the id this returns.
class FuelServiceImplTest {
    /**
     * The fifth and sixth arguments, "creditcard" and "LOYALTY_PAN", come back as
     * fundingProviderName for the stored card and as panType in the loyalty entry.
     */
    private val config = P97Config(
        P97Config.HostInfo("fuel.test", ""), "key", "tenant", "Fuel", "creditcard", "LOYALTY_PAN",
        P97Config.AppInfo("app", "1.0", "client"), deviceId = "d", packageId = "p", os = "android", osVersion = "15"
    )

    /**
     * Only googlePayToken varies between calls. paymentSourceId 77 appears as the string "77",
     * zipCode goes into the token payload, latitude goes out as a query parameter, and loyaltyId
     * becomes the loyalty pan.
     */
    private fun options(googlePayToken: String?) = object : P97InputFuelingOptions {
        override val storeId = "42"
        override val pumpNumber = 3
        override val loyaltyId = "L-1"
        override val receiptPreference = "EMAIL"
        override val kountSessionId = "kount-1"
        override val emailReceiptPreference = true
        override val googlePayToken = googlePayToken
        override val paymentSourceId = 77L
        override val carWashProductId = null
        override val zipCode = "30303"
        override val latitude = 33.7
        override val longitude = -84.4
    }

    @Test
    fun payOutsideSendsTheStoredCardOrTheGooglePayTokenAndReturnsTheTransactionId() = runBlocking {
        val bodies = mutableListOf<JsonObject>()
        // Assertions in this handler run for every request, so a wrong path or a missing latitude
        // fails the payOutside call that sent it.
        val client = HttpClient(MockEngine { request ->
            assertEquals("/pay/outside/store", request.url.encodedPath)
            assertEquals("33.7", request.url.parameters["x-p97-latitude"])
            bodies += Json.parseToJsonElement(request.body.toByteArray().decodeToString()).jsonObject
            // The body is recorded before responding, so the first call gets tx-1 and the second
            // tx-2, and bodies[0] and bodies[1] follow the order of the calls.
            respond("""{"success": true, "response": {"transaction_id": "tx-${bodies.size}"}}""",
                headers = headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()))
        }) {
            // ignoreUnknownKeys lets the client decode a response that has fields its models don't
            // declare.
            defaultRequest { contentType(ContentType.Application.Json) }
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        }
        val service = FuelServiceImpl.create(client, object : UserStorage {}, config)

        assertEquals("tx-1", service.payOutside(options(googlePayToken = null)))
        assertEquals("tx-2", service.payOutside(options(googlePayToken = "gp-token")))

        val card = bodies[0]["walletRequest"]!!.jsonObject
        assertEquals("creditcard", card["fundingProviderName"]!!.jsonPrimitive.content)
        assertEquals("77", card["fundingPayload"]!!.jsonObject["userPaymentSourceId"]!!.jsonPrimitive.content)
        val googlePay = bodies[1]["walletRequest"]!!.jsonObject
        assertEquals("google_pay", googlePay["fundingProviderName"]!!.jsonPrimitive.content)
        assertEquals("gp-token", googlePay["fundingPayload"]!!.jsonObject["token"]!!.jsonPrimitive.content)
        assertEquals("30303", googlePay["fundingPayload"]!!.jsonObject["zipcode"]!!.jsonPrimitive.content)
        // single() requires the loyaltyInfo array to hold exactly one entry.
        val loyalty = bodies[0]["loyaltyPassthroughInformation"]!!.jsonObject["loyaltyInfo"]!!.jsonArray.single().jsonObject
        assertEquals("LOYALTY_PAN", loyalty["panType"]!!.jsonPrimitive.content)
        assertEquals("L-1", loyalty["pan"]!!.jsonPrimitive.content)
        assertEquals("42", bodies[0]["storeId"]!!.jsonPrimitive.content)
    }
}
