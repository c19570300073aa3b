/*
 * Builds P97StoreProvider on a Ktor client whose MockEngine records each request's method and path
 * and answers with one canned store reply. The test checks the route requested and the fields read
 * from inside the reply's wrapper. runBlocking lets the suspending getStoreById run in a plain
 * JUnit test.
 */
package com.seltatix.drabelio.sdk.p97.store

import app.p97.P97Config
import criteria.StoreIdCriteria
import io.ktor.client.HttpClient
import io.ktor.client.engine.mock.MockEngine
import io.ktor.client.engine.mock.respond
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.http.ContentType
import io.ktor.http.HttpHeaders
import io.ktor.http.HttpMethod
import io.ktor.http.headersOf
import io.ktor.serialization.kotlinx.json.json
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

// The fuel screen looks the chosen station up by id before offering pay-at-pump.
class P97StoreProviderTest {
    /**
     * The store sits under "response"; "extra" is an unknown key, fuelProducts is null, and
     * carWashService has no item list, to check how missing or extra data is handled.
     */
    private val storeJson = """
        {"success": true, "response": {
          "storeId": "42", "storeName": "Main St", "storeNumber": "0042", "numberOfPumps": 8,
          "fuelService": {"status": "ENABLED", "fuelingPoints": [
            {"pumpNumber": 3, "serviceLevel": "self", "pumpStatus": "AVAILABLE", "fuelProducts": null}]},
          "carWashService": {"status": "DISABLED"},
          "geoLocation": {"latitude": 33.7, "longitude": -84.4},
          "mobilePaymentStatus": {"allowInsidePayment": false, "allowOutsidePayment": true,
            "paymentsOffline": false, "allowOrderAhead": false, "allowScan": false, "allowPostPay": false},
          "extra": "ignored"}}
    """.trimIndent()

    @Test
    fun storeByIdIsFetchedFromItsRouteAndUnwrapped() = runBlocking {
        var requested = ""
        // Answers any method and path the same way, so only the recorded string shows which route
        // was used.
        val client = HttpClient(MockEngine { request ->
            requested = "${request.method.value} ${request.url.encodedPath}"
            respond(storeJson, headers = headersOf(HttpHeaders.ContentType, ContentType.Application.Json.toString()))
        }) {
            // ignoreUnknownKeys lets the reply's "extra" key decode instead of failing.
            install(ContentNegotiation) { json(Json { ignoreUnknownKeys = true }) }
        }
        // Any well-formed values do, since the mock engine never resolves the host.
        val config = P97Config(
            P97Config.HostInfo("fuel.test", ""), "key", "tenant", "Fuel", "wallet", "loyalty",
            P97Config.AppInfo("app", "1.0", "client"), deviceId = "d", packageId = "p", os = "android", osVersion = "15"
        )

        val store = P97StoreProvider.create(config, client).getStoreById(StoreIdCriteria("42"))!!

        // The id from the criteria goes into the path, e.g. "GET /stores/details/42".
        assertEquals("${HttpMethod.Get.value} /stores/details/42", requested)
        assertEquals("0042", store.storeNumber)
        assertTrue(store.mobilePaymentStatus.allowOutsidePayment)
        // The reply has no hardGeofenceEnforced key, so false here comes from the model rather
        // than the JSON.
        assertFalse(store.hardGeofenceEnforced)
        assertEquals(3, store.fuelService.fuelingPoints!!.single().pumpNumber)
        // carWashItems is absent from the reply and comes out as an empty list rather than null.
        assertEquals(emptyList<Any>(), store.carWashService.carWashItems)
    }
}
