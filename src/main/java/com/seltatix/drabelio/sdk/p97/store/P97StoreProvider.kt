/*
 * Fetches one store from the P97 API. It builds a GET request for the store id, runs it on the
 * supplied Ktor client and passes the raw response to a mapping function. That function sets the
 * returned store type, so callers can decode a richer P97Store subtype without changing the
 * request code.
 */
package com.seltatix.drabelio.sdk.p97.store

import com.seltatix.drabelio.sdk.p97.model.store.P97StoreResponse
import com.seltatix.drabelio.sdk.p97.networking.api.ApiResponse
import com.seltatix.drabelio.sdk.p97.networking.api.P97Routing
import com.seltatix.drabelio.sdk.p97.networking.api.appendRoute
import criteria.StoreIdCriteria
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import app.p97.P97Config
import stores.FuelStoreProvider
import stores.StoreCriteria

/**
 * storeResponseMapping turns the HTTP response into T. It may return null, and that null is what
 * getStoreById returns.
 */
public class P97StoreProvider<T: P97Store>(
    private val p97Config: P97Config,
    private val client: HttpClient,
    private val storeResponseMapping: suspend (HttpResponse) -> T?
): FuelStoreProvider  {


    public companion object {
        public fun create(
            p97Config: P97Config,
            client: HttpClient,
        ): P97StoreProvider<P97Store> {
            // The default mapping reads the body as a nullable ApiResponse wrapping a
            // P97StoreResponse and returns its response field. The result is null if the body or
            // that field is null.
            return P97StoreProvider(p97Config, client) { response ->
                response.body<ApiResponse<P97StoreResponse>?>()?.response
            }
        }

        /**
         * Use this overload when the body has a custom store type; the mapping is passed to the
         * constructor as given.
         */
        public fun<P : P97Store> create(
            p97Config: P97Config,
            client: HttpClient,
            storeResponseMapping: suspend (HttpResponse) -> P?,
        ): P97StoreProvider<P> {
            return P97StoreProvider(p97Config, client, storeResponseMapping)
        }
    }

    override suspend fun getStoreById(criteria: StoreIdCriteria): T? {
        val builder = HttpRequestBuilder()
        // The route comes from P97Routing for the criteria id, and appendRoute adds it to the
        // builder.
        builder.appendRoute(P97Routing.getStoreById(criteria.id))
        builder.method = HttpMethod.Get
        // The status code is not checked here; the mapping receives the response and decides what
        // to return.
        val response = HttpStatement(builder, client).execute()
        return storeResponseMapping(response)
    }

    suspend fun getStores(criteria: StoreCriteria): List<T> {
        TODO("Not yet implemented")
    }


}
