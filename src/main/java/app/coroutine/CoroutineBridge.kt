package app.coroutine

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.completeWith
import kotlinx.coroutines.withContext
import kotlin.coroutines.ContinuationInterceptor

object CoroutineBridge {
    @JvmStatic
    fun <T> runBlocking(block: suspend CoroutineScope.() -> T): T {
        // Clear a pending interrupt so the blocking call below can start
        Thread.interrupted()
        // The wait below is retried until deferred.isCompleted is true; a completed result returns from
        // inside the loop, otherwise deferred.getCompleted() is reached.
        return kotlinx.coroutines.runBlocking(block = blockingBody@{
            // Throws NullPointerException when the context carries no ContinuationInterceptor.
            val interceptor = this.coroutineContext.get(ContinuationInterceptor.Key)!!
            val deferred: CompletableDeferred<T> = CompletableDeferred()
            GlobalScope.async(interceptor, CoroutineStart.UNDISPATCHED) {
                deferred.completeWith(runCatching { block(this) })
            }
            while (!deferred.isCompleted) {
                try {
                    return@blockingBody withContext(interceptor) { deferred.await() }
                } catch (e: InterruptedException) {
                    // Interrupted while waiting: keep waiting until the result is complete
                }
            }
            deferred.getCompleted()
        })
    }
}
