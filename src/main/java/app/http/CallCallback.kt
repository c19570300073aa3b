/*
 * Bridges an asynchronous OkHttp call to a suspended coroutine. A response resumes the
 * continuation with the Response. An IOException resumes it with the error that KountErrors.from
 * builds for the request.
 */
package app.http

import io.ktor.client.request.HttpRequestData as RequestData
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class CallCallback(
    private val requestData: RequestData,
    private val continuation: CancellableContinuation<Response>
) : Callback {

    /**
     * When the call was canceled the response is closed and the continuation is not resumed.
     */
    override fun onResponse(call: Call, response: Response) {
        when {
            // No coroutine takes this response, so it is closed here. In the other branch the
            // still-open Response goes to the resumed caller.
            call.isCanceled() -> response.close()
            else -> continuation.resume(response)
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        when {
            continuation.isCancelled -> Unit
            else -> continuation.resumeWithException(KountErrors.from(requestData, e))
        }
    }

}
