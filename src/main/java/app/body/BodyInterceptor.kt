package app.body

import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.plugins.HttpClientPlugin
import io.ktor.client.statement.HttpReceivePipeline
import io.ktor.client.statement.HttpResponse
import io.ktor.util.AttributeKey
import io.ktor.utils.io.InternalAPI
import io.ktor.util.split
import io.ktor.utils.io.discard
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/**
 * An http client plugin that hands a copy of every received response to [responseHandler].
 *
 * @property responseHandler Called with a copy of the response while the pipeline goes on with another copy.
 * @property filter Function deciding whether provided response should be processed. All are processed when null.
 */
class BodyInterceptor(
  private val responseHandler: suspend (HttpResponse) -> Unit,
  private val filter: ((HttpClientCall) -> Boolean)? = null
) {
  /**
   * Defaults: a handler that does nothing and a null filter, which processes every response.
   */
  class Config {
    @Suppress("RedundantSuspendModifier")
    var responseHandler: suspend (response: HttpResponse) -> Unit = { }

    var filter: ((call: HttpClientCall) -> Boolean)? = null
  }

  @OptIn(InternalAPI::class)
  companion object feature : HttpClientPlugin<Config, BodyInterceptor> {
    override val key: AttributeKey<BodyInterceptor> = AttributeKey("BodyInterceptor")

    override fun install(plugin: BodyInterceptor, scope: HttpClient) {
      scope
        .receivePipeline
        .intercept(HttpReceivePipeline.After) { response ->

          val filter = plugin.filter
          // Rejected responses are not split and continue through the pipeline unchanged.
          if (filter != null && !filter(response.call)) return@intercept

          // The body can be read only once, so it is split into two channels: one for the handler,
          // one for the pipeline.
          val (contentA, contentB) = response.rawContent.split(response)
          val bInput = response.call.wrapCall(contentB).response
          val aInput = response.call.wrapCall(contentA).response

          val context = suspendCoroutineUninterceptedOrReturn<CoroutineContext> { SessionCoroutines.resetSession(it) }
          // Launched on the client scope, so the pipeline does not wait for the handler.
          scope.launch(context) {
            try {
              plugin.responseHandler(aInput)
            } catch (err: Throwable) {
              // Squash
            } finally {
              // Drops whatever the handler left unread, so this copy is consumed even if the
              // handler throws or stops early.
              if (!aInput.rawContent.isClosedForRead)
                aInput.rawContent.discard()
            }
          }

          // continue the pipeline with the other copy of the body
          proceedWith(bInput)
        }
    }

    /**
     * Every install builds a fresh Config from the given block.
     */
    override fun prepare(block: Config.() -> Unit): BodyInterceptor {
      val config = Config().also(block)
      return BodyInterceptor(
        config.responseHandler,
        config.filter
      )
    }
  }
}
