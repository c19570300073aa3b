/*
 * Builds one Ktor client for the P97 API and hands it to guest token source creation. Each request
 * takes its protocol, host and optional base path from the config. It also gets the tenant and API
 * key headers, any extra headers from the headers provider, and a JSON content type. Error
 * statuses become range-specific exceptions, and a body whose success flag is false becomes a
 * P97200Exception. createClient reuses this same client on every call.
 */
package app.p97

import app.auth.DefaultGuestTokenSource
import app.auth.GuestTokenSource
import app.auth.UserStorage
import com.seltatix.drabelio.sdk.p97.P97200Exception
import com.seltatix.drabelio.sdk.p97.model.P97ErrorResponse
import com.seltatix.drabelio.sdk.p97.networking.P97HeadersProvider
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.plugins.HttpResponseValidator
import io.ktor.client.plugins.ResponseException
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.defaultRequest
import io.ktor.client.request.header
import io.ktor.http.ContentType
import io.ktor.http.contentType
import io.ktor.http.encodedPath
import io.ktor.http.path
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json

internal class P97ApiClientFactory(
    private val userStorage: UserStorage,
    private val p97Config: P97Config,
    private val p97HeaderProvider: P97HeadersProvider
) : FuelStore {

    private val httpClient: HttpClient = HttpClient {
        //host info
        defaultRequest {
                url {
                    protocol = p97Config.hostInfo.protocol
                    host = p97Config.hostInfo.host
                    val basePath : String = p97Config.hostInfo.basePath
                    if (basePath.isNotEmpty()) {
                        // Joins the base path with the builder's encoded path minus its leading
                        // slashes, so basePath "v1" and "/stores" give the segments v1 and stores
                        // with no doubled slash.
                        path(basePath, encodedPath.trimLeadingSlashes())
                    }
                }
                header("x-p97-tenantid", p97Config.apiTenant)
                header("x-p97-apikey", p97Config.apiKey)
                // The provider is called whenever this block is applied to a request, so its
                // headers can differ between requests.
                p97HeaderProvider.provide()
                    .forEach { header ->
                      header(header.name, header.value)
                }
                // Content-Type
                contentType(ContentType.Application.Json)
            }
            HttpResponseValidator {
                handleResponseExceptionWithRequest { cause, _ ->
                    val code = (cause as? ResponseException)?.response?.status?.value ?: return@handleResponseExceptionWithRequest
                    when (code) {
                        in 300..399 -> throw Exception("300 Exception")
                        in 400..499 -> throw Exception("400 Exception")
                        in 500..599 -> throw Exception("500 Exception")
                        else -> throw Exception("Generic exception")
                    }
                }
                validateResponse { response ->
                    val errorResponse = response.body<P97ErrorResponse>()
                    if (!errorResponse.success) {
                        // The message falls back from partnerApiMessage to key to a fixed text,
                        // and the error key falls back to an empty string.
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
                json(Json {
                    // Lets P97ErrorResponse decode bodies that carry extra fields.
                    ignoreUnknownKeys = true
                })
            }
            install(POTCodeProperty)
        }


    override fun createClient(): GuestTokenSource {
        return DefaultGuestTokenSource.create(userStorage, p97Config, httpClient)
    }
}
