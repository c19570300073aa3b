/*
 * Fetches a guest token from the P97 service over a shared Ktor client, and builds a mapper that
 * decodes sign-in or refresh replies. fetchGuestToken builds a POST to the guest-token route, runs
 * it on the client, and decodes the body as a P97Response wrapping a P97GuestToken before
 * returning the inner token. The companion's create gives the constructor a mapper lambda that
 * picks the body type from the identity-provider method.
 */
package app.auth

import app.p97.P97Config
import com.seltatix.drabelio.sdk.p97.model.P97Response
import com.seltatix.drabelio.sdk.p97.model.auth.P97UserResponse
import com.seltatix.drabelio.sdk.p97.model.auth.SignInResponse
import com.seltatix.drabelio.sdk.p97.model.user.P97GuestToken
import com.seltatix.drabelio.sdk.p97.model.user.P97IdentityProviderMethod
import com.seltatix.drabelio.sdk.p97.networking.api.P97Routing
import com.seltatix.drabelio.sdk.p97.networking.api.appendRoute
import io.ktor.client.HttpClient
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.statement.HttpResponse
import io.ktor.client.statement.HttpStatement
import io.ktor.http.HttpMethod
import io.ktor.util.reflect.typeInfoImpl
import kotlin.reflect.javaType
import kotlin.reflect.typeOf

@OptIn(ExperimentalStdlibApi::class)
class DefaultGuestTokenSource(
    private val userStorage: UserStorage,
    private val p97Config: P97Config,
    private val client: HttpClient,
    private val mapper: suspend (HttpResponse, P97IdentityProviderMethod) -> Any
) : GuestTokenSource {

    override suspend fun fetchGuestToken(): P97GuestToken {
        val requestBuilder = HttpRequestBuilder().apply {
            appendRoute(P97Routing.getGuestToken())
            method = HttpMethod.Post
        }
        val response = HttpStatement(requestBuilder, client).execute()
        val type = typeOf<P97Response<P97GuestToken>>()
        // The full KType, with the Java type and KClass, keeps the generic argument, so the body
        // is decoded as a P97Response of P97GuestToken and not a raw P97Response.
        val body = response.call.bodyNullable(typeInfoImpl(type.javaType, P97Response::class, type))
        // A null body or a body of another type makes this cast throw instead of returning null.
        return (body as P97Response<P97GuestToken>).response
    }

    companion object {
        /**
         * The `when` covers both enum constants as an expression, so adding a new method constant
         * means adding a branch here.
         */
        fun create(userStorage: UserStorage, p97Config: P97Config, client: HttpClient
        ) = DefaultGuestTokenSource(userStorage, p97Config, client, mapper = { response, method ->
            when (method) {
                P97IdentityProviderMethod.SIGN_IN -> {
                    val type = typeOf<SignInResponse>()
                    response.call.bodyNullable(typeInfoImpl(type.javaType, SignInResponse::class, type)) as SignInResponse
                }

                P97IdentityProviderMethod.REFRESH -> {
                    val type = typeOf<P97UserResponse>()
                    response.call.bodyNullable(typeInfoImpl(type.javaType, P97UserResponse::class, type)) as P97UserResponse

                }
            }
        })
    }
}
