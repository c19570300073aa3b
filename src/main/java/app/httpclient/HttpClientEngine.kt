package app.httpclient

import io.ktor.client.HttpClient as ApiClient
import io.ktor.client.call.HttpClientCall as ResponseParser
import io.ktor.client.engine.ClientEngineClosedException
import io.ktor.client.engine.ENGINE_CAPABILITIES_KEY
import io.ktor.client.engine.HttpClientEngineCapability
import io.ktor.client.engine.KtorCallContextElement
import io.ktor.client.request.HttpRequestBuilder as RequestBuilder
import io.ktor.client.request.HttpRequestData as RequestData
import io.ktor.client.request.HttpSendPipeline
import io.ktor.client.request.HttpResponseData
import io.ktor.client.utils.EmptyContent
import io.ktor.client.utils.HttpRequestIsReadyForSending
import io.ktor.client.utils.HttpResponseCancelled
import io.ktor.client.utils.HttpResponseReceived
import io.ktor.http.content.OutgoingContent
import io.ktor.util.InternalAPI
import io.ktor.util.reflect.typeInfoImpl
import java.io.Closeable
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.javaType
import kotlin.reflect.typeOf
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

/**
 * A generic interface for an [ApiClient] engine.
 */
interface HttpClientEngine : CoroutineScope, Closeable {
    /**
     * A [CoroutineDispatcher] used in the coroutine context of this engine.
     */
    val dispatcher: CoroutineDispatcher

    /**
     * A configuration of this engine.
     */
    val config: EngineConfig

    /**
     * A set of capabilities supported by this engine.
     */
    val supportedCapabilities: Set<HttpClientEngineCapability<*>>

    /**
     * Executes a [request] and returns the corresponding [HttpResponseData].
     */
    suspend fun execute(request: RequestData): HttpResponseData

    /**
     * Installs this engine into the specified [client].
     */
    fun install(client: ApiClient)

    /**
     * A helper object for various default implementations of [HttpClientEngine].
     */
    public object HttpEngineDefaults {
        /**
         * Installs an [engine] into the [client].
         *
         * @param engine to be installed to the [client].
         * @param client to install engine in to.
         */
        @OptIn(ExperimentalStdlibApi::class, InternalAPI::class)
        public fun install(engine: HttpClientEngine, client: ApiClient) {
            // At the send pipeline's Engine phase, after the body is transformed and rendered, takes
            // the subject as the request body, runs it on the engine and proceeds with the call.
            client.sendPipeline.intercept(HttpSendPipeline.Engine) {
                val requestBuilder = RequestBuilder()
                requestBuilder.takeFromWithExecutionContext(context)
                when (subject) {
                    // No subject means an empty body, still typed as Any.
                    null -> {
                        requestBuilder.body = EmptyContent
                        val type = typeOf<Any>()
                        requestBuilder.bodyType = typeInfoImpl(type.javaType, Any::class, type)
                    }
                    is OutgoingContent -> {
                        // Content that is already outgoing needs no type info, so bodyType stays
                        // null.
                        requestBuilder.body = subject
                        requestBuilder.bodyType = null
                    }
                    else -> {
                        // Any other object is used as the body as is, typed as Any.
                        requestBuilder.body = subject!!
                        val type = typeOf<Any>()
                        requestBuilder.bodyType = typeInfoImpl(type.javaType, Any::class, type)
                    }
                }

                // Raised before build, while listeners still get the mutable builder.
                client.monitor.raise(HttpRequestIsReadyForSending, requestBuilder)
                val request = requestBuilder.build()
                // Lets later stages read the client config from the request itself.
                request.attributes.put(CallUtils.clientConfigKey, client.config)

                // Header and capability checks come before execution, so a failing check throws
                // before anything is sent.
                CallUtils.validateHeaders(request)
                checkCapabilities(engine, request)
                val response = executeRequest(engine, request)

                val call = ResponseParser(client, request, response)
                val result = call.response
                client.monitor.raise(HttpResponseReceived, result)

                // Raise an event when the response job ends with a failure
                result.coroutineContext[Job]!!.invokeOnCompletion { cause: Throwable? ->
                    if (cause != null) {
                        // A null cause, meaning normal completion, raises nothing here.
                        client.monitor.raise(HttpResponseCancelled, result)
                    }
                }

                proceedWith(call)
            }
        }

        /**
         * Checks if this [engine]'s closed.
         * @return `true` if engine's closed, `false` otherwise.
         */
        public fun isClientClosed(engine: HttpClientEngine): Boolean {
            val parent = engine.coroutineContext[Job]
            return parent?.isActive ?: false == false
        }

        /**
         * An empty set of capabilities.
         */
        public fun emptyCapabilities(engine: HttpClientEngine): Set<HttpClientEngineCapability<*>> =
                emptySet()

        /**
         * Executes a [request] and returns its [HttpResponseData].
         */
        public suspend fun executeRequest(
                engine: HttpClientEngine,
                request: RequestData
        ): HttpResponseData {
            return executeWithJob(engine, request)
        }

        /**
         * Checks that the capabilities of the [request] are supported by the [engine].
         * Throws [IllegalArgumentException] otherwise.
         */
        public fun checkCapabilities(engine: HttpClientEngine, request: RequestData) {
            checkSupportedCapabilities(engine, request)
        }

        private fun checkSupportedCapabilities(engine: HttpClientEngine, request: RequestData) {
            for (capability in request.attributes.getOrNull(ENGINE_CAPABILITIES_KEY)?.keys ?: emptySet()) {
                // Every capability the request asks for must be in the engine's set; with the
                // empty default set, any requested capability fails.
                require(capability in engine.supportedCapabilities) { "Engine doesn't support $capability" }
            }
        }

        private suspend fun executeWithJob(
                engine: HttpClientEngine,
                request: RequestData
        ): HttpResponseData {
            val callContext = suspendCoroutineUninterceptedOrReturn<CoroutineContext> {
                CallUtils.withCallContext(engine, request.executionContext, it)
            }

            // Launched in the engine's scope with the call context added; the caller suspends
            // until the engine call finishes.
            return engine.async(callContext + KtorCallContextElement(callContext)) {
                // check before every new request is launched
                if (isClientClosed(engine)) {
                    throw ClientEngineClosedException()
                }
                engine.execute(request)
            }.await()
        }
    }
}
