package app.httpclient

import kotlinx.coroutines.DisposableHandle

/**
 * Disposes the handle on any completion, including a normal one with a null cause.
 */
internal class JobCancelOnCompletion(private val job: DisposableHandle) : Function1<Throwable?, Unit> {
    override fun invoke(cause: Throwable?) {
        job.dispose()
    }
}
