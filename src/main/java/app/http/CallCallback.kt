package app.http

import dk.n_2
import vi.RequestData
import xk.d0_2
import xk.e_2
import xk.f_2
import java.io.IOException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class CallCallback(
    private val requestData: RequestData,
    private val continuation: n_2<d0_2>
) : f_2 {

    /**
     * When h() is true the response is dropped and the continuation is not resumed.
     */
    override fun a(call: e_2, response: d0_2) {
        when {
            call.h() -> Unit
            else -> continuation.resume(response)
        }
    }

    override fun b(call: e_2, e: IOException) {
        when {
            // A cancelled continuation is left alone. Other I/O failures are wrapped together with
            // requestData.
            continuation.isCancelled -> Unit
            else -> continuation.resumeWithException(KountErrors.from(requestData, e))
        }
    }

}
