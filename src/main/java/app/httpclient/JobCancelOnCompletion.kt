package app.httpclient

import coroutines.Cancellable

/**
 * Cancels the job on any completion, including a normal one with a null cause.
 */
internal class JobCancelOnCompletion(private val job: Cancellable) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        job.cancel()
    }
}
