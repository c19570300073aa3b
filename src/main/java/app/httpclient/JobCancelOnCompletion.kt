package app.httpclient

import kotlinx.coroutines.Job

/**
 * Cancels the job on any completion, including a normal one with a null cause.
 */
internal class JobCancelOnCompletion(private val job: Job) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        job.cancel()
    }
}
