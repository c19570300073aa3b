/*
 * Completion handler that cancels the given job with the cause's message; a null cause leaves the
 * job untouched.
 */
package app.httpclient

import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException

internal class CancelWithMessage(private val job: Job) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        cause?.let { job.cancel(CancellationException(it.message)) }
    }
}
