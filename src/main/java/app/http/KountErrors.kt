package app.http

import io.ktor.client.plugins.ConnectTimeoutException
import io.ktor.client.plugins.SocketTimeoutException
import io.ktor.client.request.HttpRequestData
import java.io.IOException

/**
 * Maps an OkHttp I/O failure of a request to the error the engine reports: a socket timeout while
 * connecting becomes a connect timeout, any other socket timeout a socket timeout of the request;
 * anything else is passed on as it is.
 */
internal object KountErrors {
    fun from(requestData: HttpRequestData, origin: IOException): Throwable {
        val cause = origin.suppressed.firstOrNull() ?: origin
        return when {
            cause is java.net.SocketTimeoutException && cause.message?.contains("connect", ignoreCase = true) == true ->
                ConnectTimeoutException(requestData, cause)
            cause is java.net.SocketTimeoutException -> SocketTimeoutException(requestData, cause)
            else -> cause
        }
    }
}
