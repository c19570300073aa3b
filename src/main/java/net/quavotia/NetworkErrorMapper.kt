package net.quavotia

import com.google.gson.Gson
import com.seltatix.DrabeLioCoreSDK.Errors.DrabeLioException
import java.net.SocketTimeoutException
import retrofit2.HttpException

abstract class NetworkErrorMapper(private val gson: Gson = Gson()) {

    /**
     * HTTP errors are mapped and returned; timeouts are rethrown unchanged; any other failure is
     * thrown as DrabeLioException.
     */
    open fun mapThrowable(throwable: Throwable): Exception {
        if (throwable is HttpException) {
            return mapHttpException(throwable)
        } else if (throwable is SocketTimeoutException) {
            throw throwable
        }
        throw DrabeLioException(throwable.message ?: "Internal network exception.")
    }

    /**
     * Falls back to the HTTP status message and code when the body yields no error entry.
     */
    private fun mapHttpException(e: HttpException): Exception {
        return HttpErrorParser.parse(e, gson) ?: DrabeLioException(e.message(), e.code())
    }
}
