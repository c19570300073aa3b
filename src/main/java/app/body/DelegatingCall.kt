/*
 * Wraps an existing HttpRequest so that every property reads through to it on each access, except
 * call, which reports the call given at construction.
 */
package app.body

import io.ktor.client.call.HttpClientCall
import io.ktor.client.request.HttpRequest
import io.ktor.http.Headers
import io.ktor.http.HttpMethod
import io.ktor.http.Url
import io.ktor.http.content.OutgoingContent
import io.ktor.util.Attributes
import kotlin.coroutines.CoroutineContext

// Request that forwards everything to the original request but reports the replacing call.
internal class DelegatingCall(
  override val call: HttpClientCall,
  private val origin: HttpRequest
) : HttpRequest {
  override val method: HttpMethod
    get() = origin.method
  override val url: Url
    get() = origin.url
  override val coroutineContext: CoroutineContext
    get() = origin.coroutineContext
  override val attributes: Attributes
    get() = origin.attributes
  override val headers: Headers
    get() = origin.headers
  /**
   * content is the origin's outgoing body, so the replacing call still reports what was actually
   * sent.
   */
  override val content: OutgoingContent
    get() = origin.content
}
