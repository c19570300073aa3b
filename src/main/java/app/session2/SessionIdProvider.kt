/*
 * Offers DataCollector session collection in two forms. requestSessionId reports the session ID,
 * or null, through a callback. awaitSessionId suspends until that callback fires and turns null
 * into KountSessionException. configureKount sets the shared collector's context, retry count and
 * environment.
 */
package app.session2

import android.content.Context
import com.seltatix.stock.core.kount.KountSessionException
import com.kount.api.DataCollector
import timber.log.Timber
import java.util.UUID
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

object SessionIdProvider {

    fun requestSessionId(onResult: (String?) -> Unit) {

        /**
        Get a unique ID to use for the session
         */
        val pseudoUniqueId = UUID.randomUUID().toString().replace("-", "")

        // Removing the four dashes from the random UUID's 36 characters leaves 32 hex digits,
        // which are sent as the session ID.
        DataCollector.getInstance().collectForSession(pseudoUniqueId, SessionCallback(onResult))

    }

    internal class SessionCallback(private val onResult: (String?) -> Unit) : DataCollector.CompletionHandler {
        override fun failed(sessionID: String, error: DataCollector.Error) {
            Timber.e(error.toString())
            // A failure is logged and then reported as null, which SessionResumer turns into an
            // exception.
            onResult(null)
        }

        override fun completed(sessionID: String) {
            onResult(sessionID)
        }
    }

    suspend fun awaitSessionId() = suspendCoroutine<String> { c ->
        requestSessionId(SessionResumer(c))
    }

    internal class SessionResumer(private val continuation: Continuation<String>) :
        (String?) -> Unit {
        override fun invoke(sessionId: String?) = resumeWithSession(sessionId)

        fun resumeWithSession(sessionId: String?) = when (sessionId) {
            // The continuation comes from suspendCoroutine, so it must be resumed only once per
            // request.
            null -> continuation.resumeWithException(KountSessionException())
            else -> continuation.resume(sessionId)
        }

    }

    fun configureKount(
        context: Context,
        maxRetries: Int,
        isProduction: Boolean
    ) {
        DataCollector.getInstance().setContext(context)
        DataCollector.getInstance().setMaxRetries(maxRetries)
        // Passes 2 as the environment when isProduction is true, and 1 otherwise.
        DataCollector.getInstance()
            .setEnvironment(if (isProduction) 2 else 1)
    }


}
