package app.builders

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.util.AttributeKey

/**
 * The kind of authorization a request asks for. setAuth records it in the request's attributes.
 */
class RequestAuth(val name: String) {
    object Defaults {
        val standard = RequestAuth("standard")
    }

    companion object {
        val Key = AttributeKey<RequestAuth>("RequestAuth")
    }
}

fun HttpRequestBuilder.setAuth(auth: RequestAuth) {
    attributes.put(RequestAuth.Key, auth)
}
