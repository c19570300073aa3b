package app.coroutine

import dk.i_2
import dk.o0_2
import dk.q0_2
import dk.t1_2
import dk.x_2
import dk.z_2
import kotlin.coroutines.ContinuationInterceptor

object CoroutineBridge {
    @JvmStatic
    fun <T> runBlocking(block: suspend o0_2.() -> T): T {
        // Clear a pending interrupt so the blocking call below can start
        Thread.interrupted()
        // The wait below is retried until deferred.h() is true; a completed result returns from
        // inside the loop, otherwise deferred.v() is reached.
        return i_2.f(null, blockingBody@{
            // Throws NullPointerException when the context carries no ContinuationInterceptor.
            val interceptor = this.d().get(ContinuationInterceptor.Key)!!
            val deferred: x_2<T> = z_2.c(null, 1, null)
            i_2.c(t1_2.d, interceptor, q0_2.UNDISPATCHED) {
                z_2.d(deferred, runCatching { block(this) })
            }
            while (!deferred.h()) {
                try {
                    return@blockingBody i_2.e(interceptor) { deferred.g0() }
                } catch (e: InterruptedException) {
                    // Interrupted while waiting: keep waiting until the result is complete
                }
            }
            deferred.v()
        }, 1, null)
    }
}
