/*
 * Builds the fuel partner's HTTP client from the app's Ktor client and hands that one client to
 * the fuel, store and wallet factories. Each request gets the partner host and base path, the
 * tenant and key headers, the provider's extra headers and a JSON content type. A 2xx body whose
 * success flag is false becomes a P97200Exception. clear() drops the bearer tokens the client
 * holds.
 */
package app.p97

import app.auth.UserStorage
import app.fuel.api.FuelServiceImpl
import app.payment.p97.PaymentMethodRepository
import com.seltatix.drabelio.sdk.p97.P97200Exception
import com.seltatix.drabelio.sdk.p97.model.P97ErrorResponse
import com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider
import com.seltatix.drabelio.sdk.p97.store.P97StoreProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.auth.authProvider
import io.ktor.client.plugins.auth.providers.BearerAuthProvider
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.path
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

/**
 * The fuel, store and wallet clients over the app's HTTP client (with its bearer tokens), sent to
 * the fuel partner's host with its headers and JSON bodies, as P97ApiClientFactory sends them.
 */
internal class P97ApiClient(
    private val userStorage: UserStorage,
    private val config: P97Config,
    private val headersProvider: P97HeadersProvider,
    httpClient: HttpClient,
) : P97Component {

    /**
     * config returns a new client on the app client's settings plus the ones below, so the app
     * client itself keeps its own setup.
     */
    private val client: HttpClient = httpClient.config {
        defaultRequest {
            url {
                protocol = config.hostInfo.protocol
                host = config.hostInfo.host
                val basePath: String = config.hostInfo.basePath
                // With a base path set, the path becomes the base path followed by the request's
                // path with leading slashes dropped. An empty base path leaves the path as it is.
                if (basePath.isNotEmpty()) {
                    path(basePath, encodedPath.trimLeadingSlashes())
                }
            }
            header("x-p97-tenantid", config.apiTenant)
            header("x-p97-apikey", config.apiKey)
            headersProvider.provide().forEach { header(it.name, it.value) }
            contentType(ContentType.Application.Json)
        }
        HttpResponseValidator {
            // A 2xx body with success false is a failure of the call.
            validateResponse { response ->
                val errorResponse = response.body<P97ErrorResponse>()
                // Example: success false with no error object gives the message "Unexpected error
                // encountered" and an empty key.
                if (!errorResponse.success) {
                    throw P97200Exception(
                        errorResponse.error?.partnerApiMessage
                            ?: errorResponse.error?.key
                            ?: "Unexpected error encountered",
                        errorResponse.error?.key ?: ""
                    )
                }
            }
        }
        install(ContentNegotiation) {
            // Unknown response fields are skipped instead of failing the decoding.
            json(Json { ignoreUnknownKeys = true })
        }
    }

    /**
     * All three factories receive this same configured client, so they share its headers,
     * validation and tokens.
     */
    override fun fuelClient() = FuelServiceImpl.create(client, userStorage, config)

    override fun fuelStore() = P97StoreProvider.create(config, client)

    override fun creditCardStore() = PaymentMethodRepository.create(client, userStorage, config.deviceId)

    override fun clear() {
        // authProvider returns null when no bearer provider is installed, and then nothing
        // happens. Otherwise the next request loads its tokens again.
        client.authProvider<BearerAuthProvider>()?.clearToken()
    }
}
