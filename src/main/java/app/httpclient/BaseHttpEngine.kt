/*
 * Supplies shared engine behaviour: a lazily built coroutine context of supervisor, subclass
 * dispatcher and a name, installation through the default send-pipeline interceptor, an empty
 * capability set, and a one-time close that completes the context's job and then closes the
 * dispatcher.
 */
package app.httpclient

import io.ktor.client.HttpClient as ApiClient
import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.util.SilentSupervisor
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Job
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext

/**
 * A base implementation of [HttpClientEngine].
 */
internal abstract class BaseHttpEngine(private val engineName: String) : HttpClientEngine {
    @Volatile
    private var closed = 0

    /**
     * Lazy because dispatcher is supplied by a subclass; reading it during this base constructor
     * would happen before the subclass has initialised it.
     */
    private val lazyContext = lazy {
        SilentSupervisor() + dispatcher + CoroutineName("$engineName-context")
    }

    override val coroutineContext: CoroutineContext by lazyContext

    /**
     * Installs this engine into the specified [client].
     */
    override fun install(client: ApiClient) {
        HttpClientEngine.HttpEngineDefaults.install(this, client)
    }

    override val supportedCapabilities: Set<HttpClientEngineCapability<*>>
        get() = HttpClientEngine.HttpEngineDefaults.emptyCapabilities(this)


    override fun close() {
        // The atomic 0-to-1 swap lets only the first close call run the shutdown; repeated or
        // concurrent calls do nothing.
        if (closedUpdater.compareAndSet(this, 0, 1)) {
            (coroutineContext[Job] as? CompletableJob)?.apply {
                complete()
                invokeOnCompletion {
                    ResourceUtils.closeSafely(dispatcher)
                }
            }
        }
    }

    companion object {
        private val closedUpdater = AtomicIntegerFieldUpdater.newUpdater(
                BaseHttpEngine::class.java,
                "closed"
        )
    }
}
